/*
 * Accepts checked-state changes and does nothing with them; the activity reference is stored but
 * never read here.
 */
package com.telnotix.hamster.activity;

import android.widget.CompoundButton;

class NoOpCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final PriceEditActivity activity;

    NoOpCheckedChangeListener(PriceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
