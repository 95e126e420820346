/*
 * Opens AddPromotionActivity from the promotion list with TYPE 0 and waits for its result under
 * request code 101, the same code that item clicks use.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

class AddPromotionClickListener implements View.OnClickListener {

    final PromotionListActivity activity;

    AddPromotionClickListener(PromotionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddPromotionActivity.class);
        intent.putExtra("TYPE", 0);
        activity.startActivityForResult(intent, 101);
    }
}
