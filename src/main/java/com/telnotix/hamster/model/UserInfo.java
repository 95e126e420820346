/*
 * Holds one customer profile parsed from a JSON object: identity, contact details, rank, account
 * balance, points, bonus count, registration and login times, address and avatar. Only fromJson
 * builds it and there is no toJson, so data flows one way, from a response object into the
 * getters. String fields come from optString and default to empty, while points and bonus count
 * default to 0.
 */
package com.telnotix.hamster.model;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private String id;
    private String name;
    private String rankName;
    private String email;
    private String mobilePhone;
    private String userMoney;
    /**
     * Read from its own "formatted_user_money" key; nothing here derives it from userMoney, so the
     * two can differ if the response gives different values.
     */
    private String formattedUserMoney;
    /**
     * Stored as a long and read with optLong, so point totals beyond the int range still parse.
     */
    private long userPoints;
    private String regTime;
    private String lastLogin;
    private String address;
    private String avatarImg;
    /**
     * Read with optInt; a missing or non-numeric "user_bonus_count" gives 0.
     */
    private int userBonusCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(String userMoney) {
        this.userMoney = userMoney;
    }

    public String getFormattedUserMoney() {
        return formattedUserMoney;
    }

    public void setFormattedUserMoney(String formattedUserMoney) {
        this.formattedUserMoney = formattedUserMoney;
    }

    public long getUserPoints() {
        return userPoints;
    }

    public void setUserPoints(long userPoints) {
        this.userPoints = userPoints;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setAvatarImg(String avatarImg) {
        this.avatarImg = avatarImg;
    }

    public String getAvatarImg() {
        return avatarImg;
    }

    public int getUserBonusCount() {
        return userBonusCount;
    }

    public void setUserBonusCount(int userBonusCount) {
        this.userBonusCount = userBonusCount;
    }

    /**
     * A null input gives null. regTime and lastLogin are stored as the text received, with no date
     * parsing, and the avatar comes from the "avatar_img" key.
     */
    public static UserInfo fromJson(JSONObject json) throws JSONException {

        if (json == null){
            return null;
        }

        UserInfo userInfo = new UserInfo();
        userInfo.id = json.optString("id");
        userInfo.name = json.optString("name");
        userInfo.rankName = json.optString("rank_name");
        userInfo.email = json.optString("email");
        userInfo.mobilePhone = json.optString("mobile_phone");
        userInfo.userMoney = json.optString("user_money");
        userInfo.formattedUserMoney = json.optString("formatted_user_money");
        userInfo.userPoints = json.optLong("user_points");
        userInfo.userBonusCount = json.optInt("user_bonus_count");
        userInfo.regTime = json.optString("reg_time");
        userInfo.lastLogin = json.optString("last_login");
        userInfo.address = json.optString("address");
        userInfo.avatarImg = json.optString("avatar_img");

        return userInfo;
    }


}
