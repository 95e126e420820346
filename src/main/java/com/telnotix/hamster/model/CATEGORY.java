/*
 * Represents one node of a category tree read from the server. fromJson fills only the id, name
 * and parent link, and leaves the pinyin, ancestor path, child flag and choose flag for callers to
 * fill through the setters. Parent ids tie instances into a tree: each non-top node names its
 * parent's cat_id.
 */
package com.telnotix.hamster.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A goods category (platform or merchant). pinyin, all_parent, have_child and choose are worked
 * out or set on the device; only cat_id, cat_name and parent_id come from the server.
 */
public class CATEGORY implements Serializable {

    private int cat_id;
    private String cat_name;
    /** 0 for a top-level category. */
    private int parent_id;
    private String pinyin;
    /** Names of the ancestors from the top down, joined with '>'. */
    private String all_parent;
    private boolean have_child;
    private boolean choose;

    public int getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getAll_parent() {
        return all_parent;
    }

    public void setAll_parent(String all_parent) {
        this.all_parent = all_parent;
    }

    public boolean isHave_child() {
        return have_child;
    }

    public void setHave_child(boolean have_child) {
        this.have_child = have_child;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    /**
     * Numeric keys go through optInt, so a missing parent_id reads as 0 and the category counts as
     * top level; a missing cat_name gives an empty string.
     */
    public static CATEGORY fromJson(JSONObject json) throws JSONException {
        CATEGORY category = new CATEGORY();
        category.cat_id = json.optInt("cat_id");
        category.cat_name = json.optString("cat_name");
        category.parent_id = json.optInt("parent_id");
        return category;
    }
}
