/*
 * Save button of the category picker: collects the cat_id of every category still held by
 * SelectCategoryActivity into a JSON object and returns it, as a string, together with the count.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Returns the remaining categories as {"category":[cat_id,...]} with their count (result 100).
 */
class SelectCategorySaveClickListener implements View.OnClickListener {
    final SelectCategoryActivity activity;

    SelectCategorySaveClickListener(SelectCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no categories left, the tap does nothing and the screen stays open; nothing is
        // returned.
        if (this.activity.categories.size() > 0) {
            JSONObject result = new JSONObject();
            try {
                JSONArray ids = new JSONArray();
                for (int i = 0; i < this.activity.categories.size(); ++i) {
                    ids.put(this.activity.categories.get(i).getCat_id());
                }
                result.put("category", ids);
            } catch (JSONException ignored) {
            }
            // If building the JSON throws, the exception is ignored and result may stay an empty
            // object, so the caller can get {} together with the real count.
            Intent intent = new Intent();
            intent.putExtra("category", result.toString());
            intent.putExtra("categorynum", this.activity.categories.size());
            this.activity.setResult(100, intent);
            this.activity.finish();
        }
    }
}
