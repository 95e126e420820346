/*
 * Opens DateActivity seeded with the current start date text and code 110, the twin of the
 * end-date listener's 111, using a bottom slide transition.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

class OpenStartDateListener implements View.OnClickListener {

    final PriceEditActivity activity;

    OpenStartDateListener(PriceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Focus moves to the promote price field before the date screen opens.
        activity.promotePriceText.requestFocus();
        Intent date_intent = new Intent(activity, DateActivity.class);
        date_intent.putExtra("date", activity.startDateText.getText().toString());
        date_intent.putExtra("code", 110);
        activity.startActivity(date_intent);
        activity.overridePendingTransition(R.anim.push_share_in, R.anim.push_buttom_out);
    }
}
