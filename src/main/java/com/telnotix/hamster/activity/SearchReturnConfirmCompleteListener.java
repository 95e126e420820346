/*
 * Menu entry that opens ConfirmComplateActivity for the captured return order by its return id and
 * expects a result back. It does the same as the 203 entry apart from the request code.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.telnotix.component.view.ActionDialog;
import com.telnotix.hamster.model.ReturnOrder;
import com.telnotix.hamster.returns.finished.ConfirmComplateActivity;

class SearchReturnConfirmCompleteListener implements View.OnClickListener {
    final ActionDialog dialog;
    final SearchActivity activity;
    /**
     * The return whose id is sent; set once in the constructor and never changed.
     */
    final ReturnOrder returnItem;

    SearchReturnConfirmCompleteListener(SearchActivity activity, ReturnOrder returnItem, ActionDialog dialog) {
        this.activity = activity;
        this.returnItem = returnItem;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ConfirmComplateActivity.class);
        intent.putExtra("return_id", this.returnItem.getReturnId());
        // Request code 202 lets SearchActivity refresh when the result comes back. The menu closes
        // after launch.
        this.activity.startActivityForResult(intent, 202);
        this.dialog.dismiss();
    }
}
