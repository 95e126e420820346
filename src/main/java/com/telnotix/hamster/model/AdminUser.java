/*
 * Holds one administrator account record from a JSON object: string fields for identity, contact
 * details, last login and role, plus an integer merchant flag. fromJson fills every field with
 * optString or optInt, so a missing key becomes an empty string or 0 rather than null. toJson
 * writes the same nine keys back. avatarDrawable is set only through its setter and never passes
 * through JSON.
 */
package com.telnotix.hamster.model;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminUser {

    private String id;
    private String username;
    private String lastIp;
    private String email;
    private String lastLogin;
    private String roleName;
    private String avatarImg;
    private Drawable avatarDrawable;
    /**
     * Filled from "is_merchant" by optInt, so a missing or non-numeric value reads as 0.
     */
    private int merchant;

    public String getActionList() {
        return actionList;
    }

    public void setActionList(String actionList) {
        this.actionList = actionList;
    }

    /**
     * Kept as one raw string from "action_list"; nothing here splits it into separate actions.
     */
    private String actionList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getLastIp() {
        return lastIp;
    }

    public void setLastIp(String lastIp) {
        this.lastIp = lastIp;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    /**
     * Falls back to a fixed label when the role is empty, null or the literal text "null", which
     * optString gives for a JSON null value; for example {"role_name": null} yields the label
     * rather than "null". toJson still writes the stored roleName, so the fallback never reaches
     * the JSON.
     */
    public String getRoleName() {
        if(TextUtils.isEmpty(roleName) || roleName.equals("null")) {
            return "收银员";
        } else {
            return roleName;
        }
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public Drawable getAvatarDrawable() {
        return avatarDrawable;
    }

    public void setAvatarDrawable(Drawable avatarDrawable) {
        this.avatarDrawable = avatarDrawable;
    }

    public int getMerchant() {
        return merchant;
    }

    public void setMerchant(int merchant) {
        this.merchant = merchant;
    }

    public String getAvatarImg() {
        return avatarImg;
    }

    public void setAvatarImg(String avatarImg) {
        this.avatarImg = avatarImg;
    }

    /**
     * A null input gives null rather than an exception, so callers must check the result.
     */
    public static AdminUser fromJson(JSONObject json) throws JSONException {

        if (json == null){
            return null;
        }

        AdminUser adminUser = new AdminUser();
        adminUser.id = json.optString("id");
        adminUser.username = json.optString("username");
        adminUser.lastIp = json.optString("last_ip");
        adminUser.email = json.optString("email");
        adminUser.lastLogin = json.optString("last_login");
        adminUser.roleName = json.optString("role_name");
        adminUser.avatarImg = json.optString("avator_img");
        adminUser.actionList = json.optString("action_list");
        adminUser.merchant=json.optInt("is_merchant");

        return adminUser;
    }

    /**
     * After fromJson every field holds at least an empty string, so every key is written; a field
     * set to null through a setter is left out, because JSONObject.put drops a key whose value is
     * null.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();

        object.put("id", id);
        object.put("username", username);
        object.put("last_ip", lastIp);
        object.put("email", email);
        object.put("last_login", lastLogin);
        object.put("role_name", roleName);
        object.put("avator_img", avatarImg);
        object.put("action_list", actionList);
        object.put("is_merchant", merchant);
        return object;
    }
}
