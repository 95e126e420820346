/*
 * Builds the photo source dialog from dialog_pick_photo in the ViewsDialog style; a tap outside
 * dismisses it. It only exposes the two item views, and choosing one does not close the dialog
 * unless the caller's listener does.
 */
package com.telnotix.component.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * Choice between taking a photo and picking one from the album; the caller sets both listeners.
 */
public class PickDialog extends Dialog {
    public View takePhotoItem, choosePhotoItem;

    public PickDialog(Context context) {
        super(context, R.style.ViewsDialog);
        setContentView(R.layout.dialog_pick_photo);
        setCanceledOnTouchOutside(true);
        takePhotoItem = findViewById(R.id.pick_take_photo);
        choosePhotoItem = findViewById(R.id.pick_choose_photo);
    }
}
