/*
 * Holds one consignee address read from a server JSON object. The static fromJson factory is the
 * only place the fields get set, and the getters expose them read-only. Each region is kept both
 * as an id string and as a display name, so a screen can show names while sending ids back.
 */
package com.telnotix.hamster.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A consignee address. country, province, city and district hold region ids (sent as *_id); the
 * *_name fields hold their names for display. An address with id 0 is a new one.
 */
public class ADDRESS implements Serializable {

    /**
     * Read with optInt, so a JSON object without "id" yields 0, the same value that marks a new
     * address.
     */
    private int id;
    private String consignee;
    private String mobile;
    private String country;
    private String province;
    private String city;
    private String district;
    private String province_name;
    private String city_name;
    private String district_name;
    private String address;

    public int getId() {
        return id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Every key is optional. A missing string key leaves an empty string and a missing id leaves
     * 0, so a partial object still builds an address instead of failing.
     */
    public static ADDRESS fromJson(JSONObject json) throws JSONException {
        ADDRESS address = new ADDRESS();
        address.id = json.optInt("id");
        address.consignee = json.optString("consignee");
        address.mobile = json.optString("mobile");
        address.country = json.optString("country");
        address.province = json.optString("province");
        address.city = json.optString("city");
        address.district = json.optString("district");
        address.province_name = json.optString("province_name");
        address.city_name = json.optString("city_name");
        address.district_name = json.optString("district_name");
        address.address = json.optString("address");
        return address;
    }
}
