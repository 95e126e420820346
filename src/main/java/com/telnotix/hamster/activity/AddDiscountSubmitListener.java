/*
 * Click handler that passes every click on its view to AddDiscountActivity.submit(), with no view
 * data.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class AddDiscountSubmitListener implements View.OnClickListener {
    final AddDiscountActivity activity;

    AddDiscountSubmitListener(AddDiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
