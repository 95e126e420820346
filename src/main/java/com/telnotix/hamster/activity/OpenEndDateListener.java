/*
 * Opens DateActivity seeded with the current end date text and tagged with code 111, which sets it
 * apart from the start date's 110.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

class OpenEndDateListener implements View.OnClickListener {

    final PriceEditActivity activity;

    OpenEndDateListener(PriceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.promotePriceText.requestFocus();
        Intent date_intent = new Intent(activity, DateActivity.class);
        date_intent.putExtra("date", activity.endDateText.getText().toString());
        date_intent.putExtra("code", 111);
        // Started without a request code, so the chosen date cannot come back through
        // onActivityResult here.
        activity.startActivity(date_intent);
        activity.overridePendingTransition(R.anim.push_share_in, R.anim.push_buttom_out);
    }
}
