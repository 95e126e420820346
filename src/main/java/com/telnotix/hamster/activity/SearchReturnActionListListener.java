/*
 * Menu entry that opens ActionListActivity for the captured return order by its return id, using
 * startActivity, so SearchActivity gets no result code when that screen closes.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.component.view.ActionDialog;
import com.telnotix.hamster.model.ReturnOrder;
import com.telnotix.hamster.returns.actionlist.ActionListActivity;

class SearchReturnActionListListener implements View.OnClickListener {
    final ActionDialog dialog;
    final SearchActivity activity;
    /**
     * Captured when the dialog was built; every click of this entry acts on this same return.
     */
    final ReturnOrder returnItem;

    SearchReturnActionListListener(SearchActivity activity, ReturnOrder returnItem, ActionDialog dialog) {
        this.activity = activity;
        this.returnItem = returnItem;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ActionListActivity.class);
        intent.putExtra("return_id", this.returnItem.getReturnId());
        this.activity.startActivity(intent);
        // The menu dialog is dismissed after launching.
        this.dialog.dismiss();
    }
}
