/*
 * Confirms brand selection: with at least one brand chosen, it returns result code 100 carrying a
 * JSON string of brand ids and the brand count, then closes; with none chosen, the tap does
 * nothing.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SelectBrandsConfirmListener implements View.OnClickListener {
    final SelectBrandsActivity activity;

    SelectBrandsConfirmListener(SelectBrandsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(this.activity.brands.size() > 0) {
            JSONObject result = new JSONObject();

            try {
                JSONArray brandArray = new JSONArray();

                for(int i = 0; i < this.activity.brands.size(); ++i) {
                    // Ids keep list order, so two chosen brands give {"brands":[firstId,secondId]}
                    // and a brandsnum of 2.
                    brandArray.put(this.activity.brands.get(i).getBrandId());
                }

                result.put("brands", brandArray);
            } catch (JSONException ignored) {
            }

            Intent intent = new Intent();
            intent.putExtra("brands", result.toString());
            intent.putExtra("brandsnum", this.activity.brands.size());
            this.activity.setResult(100, intent);
            this.activity.finish();
        }

    }
}
