/*
 * Holds the AddressActivity and finishes it when the back view is clicked.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class AddressBackListener implements View.OnClickListener {
    final AddressActivity activity;

    AddressBackListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
