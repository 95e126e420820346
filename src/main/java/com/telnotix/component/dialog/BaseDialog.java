/*
 * Base for dialogs built from a layout and a style. The constructor creates the Dialog, inflates
 * the layout, lets the subclass bind views in initView, then sets that view as the content; show
 * and dismiss pass straight to the dialog.
 */
package com.telnotix.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A dialog built from a layout: the subclass binds the inflated view in initView, which runs inside
 * this constructor after context and dialog are set.
 */
public abstract class BaseDialog {
    protected Context context;
    protected Dialog dialog;

    public BaseDialog(Context context, int layoutRes, int styleRes) {
        this.context = context;
        dialog = new Dialog(context, styleRes);
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        // initView runs inside this constructor, before the subclass's field initialisers, so a
        // field the subclass assigns here is overwritten if it also has an initialiser.
        initView(view);
        dialog.setContentView(view);
    }

    public abstract void initView(View view);

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
