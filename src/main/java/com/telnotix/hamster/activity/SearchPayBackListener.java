/*
 * Menu entry that opens PayBackActivity for the return order this listener was built with, passing
 * its return id, and then closes the action dialog.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.component.view.ActionDialog;
import com.telnotix.hamster.model.ReturnOrder;
import com.telnotix.hamster.returns.payback.PayBackActivity;

class SearchPayBackListener implements View.OnClickListener {
    final ActionDialog dialog;
    final SearchActivity activity;
    /**
     * The return order captured when the menu was built; its id is read only at click time.
     */
    final ReturnOrder returnItem;

    SearchPayBackListener(SearchActivity activity, ReturnOrder returnItem, ActionDialog dialog) {
        this.activity = activity;
        this.returnItem = returnItem;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, PayBackActivity.class);
        intent.putExtra("return_id", this.returnItem.getReturnId());
        // Request code 201 returns to SearchActivity's result handler. The dialog closes
        // afterwards.
        this.activity.startActivityForResult(intent, 201);
        this.dialog.dismiss();
    }
}
