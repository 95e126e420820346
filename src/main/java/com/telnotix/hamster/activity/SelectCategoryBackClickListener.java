/*
 * Back button of the category picker: finishes with result code 99 and no data, which the caller
 * can tell apart from the save result 100.
 */
package com.telnotix.hamster.activity;

import android.view.View;

class SelectCategoryBackClickListener implements View.OnClickListener {
    final SelectCategoryActivity activity;

    SelectCategoryBackClickListener(SelectCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.setResult(99);
        this.activity.finish();
    }
}
