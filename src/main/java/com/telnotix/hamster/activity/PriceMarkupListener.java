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
            // Sets the markup price to 1.2 times the price, rounded to cents, e.g. 100 gives "120.0"
            // and 3 gives "3.6". An empty price leaves the markup field unchanged.
            try {
                double result = Math.round(Double.parseDouble(price) * 1.2 * 100) / 100.0;
                activity.markupPriceText.setText(result + "");
            } catch (NumberFormatException e) {
                // Not a number, such as a lone ".": the markup field is left unchanged too.
            }
        }
    }
}
