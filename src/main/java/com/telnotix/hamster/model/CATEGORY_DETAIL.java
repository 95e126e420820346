/*
 * Holds one category's editable settings plus the path of categories above it, parsed from the
 * server's detail data. fromJson fills the scalar fields and appends each element of the
 * "category" array, in order, to a list that starts empty. setCategory lets a screen replace that
 * list outright.
 */
package com.telnotix.hamster.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A category as edited (admin/goods/category/detail and the merchant detail). "category" is the
 * path of its parent from the top level down. The screens also pass a bare instance holding only
 * a category list.
 */
public class CATEGORY_DETAIL implements Serializable {

    private int cat_id;
    private String cat_name;
    private int parent_id;
    private int is_show;
    private String category_image;
    /**
     * Initialised eagerly, so a parsed or bare instance always has a list unless setCategory is
     * handed null.
     */
    private ArrayList<CATEGORY> category = new ArrayList<CATEGORY>();

    public int getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public int getIs_show() {
        return is_show;
    }

    public String getCategory_image() {
        return category_image;
    }

    public ArrayList<CATEGORY> getCategory() {
        return category;
    }

    public void setCategory(ArrayList<CATEGORY> category) {
        this.category = category;
    }

    public static CATEGORY_DETAIL fromJson(JSONObject json) throws JSONException {
        CATEGORY_DETAIL detail = new CATEGORY_DETAIL();
        detail.cat_id = json.optInt("cat_id");
        detail.cat_name = json.optString("cat_name");
        detail.parent_id = json.optInt("parent_id");
        detail.is_show = json.optInt("is_show");
        detail.category_image = json.optString("category_image");
        JSONArray category = json.optJSONArray("category");
        // A missing or non-array "category" leaves the list empty. A non-object element makes
        // getJSONObject throw, which aborts the whole parse.
        for (int i = 0; category != null && i < category.length(); i++) {
            detail.category.add(CATEGORY.fromJson(category.getJSONObject(i)));
        }
        return detail;
    }
}
