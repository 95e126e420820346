package com.telnotix.hamster.activity;

import android.text.TextUtils;
import android.view.View;

class PriceMarkupListener implements View.OnClickListener {

    final PriceEditActivity activity;

    PriceMarkupListener(PriceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String price = activity.priceText.getText().toString();
        if (!TextUtils.isEmpty(price)) {
            // Sets the markup price to 1.2 times the price, e.g. 100 gives "120.0". An empty price
            // leaves the markup field unchanged.
            double result = Double.parseDouble(price) * 1.2;
            activity.markupPriceText.setText(result + "");
        }
    }
}
