/*
 * Cancels brand selection: the screen finishes with result code 99 and no data, so the caller
 * receives no brand list.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class SelectBrandsCancelListener implements View.OnClickListener {
    final SelectBrandsActivity activity;

    SelectBrandsCancelListener(SelectBrandsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.setResult(99);
        this.activity.finish();
    }
}
