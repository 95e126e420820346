/*
 * Second menu entry that opens ConfirmComplateActivity for the captured return order. It launches
 * the same screen with the same return_id extra as the 202 entry and differs from it only in the
 * request code.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.component.view.ActionDialog;
import com.telnotix.hamster.model.ReturnOrder;
import com.telnotix.hamster.returns.finished.ConfirmComplateActivity;

class SearchReturnConfirmCompleteAltListener implements View.OnClickListener {
    final ActionDialog dialog;
    final SearchActivity activity;
    final ReturnOrder returnItem;

    SearchReturnConfirmCompleteAltListener(SearchActivity activity, ReturnOrder returnItem, ActionDialog dialog) {
        this.activity = activity;
        this.returnItem = returnItem;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ConfirmComplateActivity.class);
        intent.putExtra("return_id", this.returnItem.getReturnId());
        // Code 203 is kept distinct from 202 so SearchActivity's result handler can tell the two
        // menu entries apart.
        this.activity.startActivityForResult(intent, 203);
        // The dialog is closed right after the launch call, whether or not a result ever comes
        // back.
        this.dialog.dismiss();
    }
}
