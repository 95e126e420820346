/*
 * Holds the three image URLs of a photo, read from and written back to JSON under the same keys,
 * so a photo survives a round trip through fromJson and toJson.
 */
package com.telnotix.hamster.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One image in three sizes, as the server sends it under "img".
 */
public class PHOTO implements Serializable {

    private String thumb;
    private String small;
    private String url;

    public String getThumb() {
        return thumb;
    }

    public String getSmall() {
        return small;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A missing "img" gives an empty photo, because the screens read getImg() without a null check.
     */
    public static PHOTO fromJson(JSONObject json) {
        PHOTO photo = new PHOTO();
        if (json != null) {
            // A present object with absent keys gives empty strings through optString; only a null
            // object leaves the fields null.
            photo.thumb = json.optString("thumb");
            photo.small = json.optString("small");
            photo.url = json.optString("url");
        }
        return photo;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("thumb", thumb);
        object.put("small", small);
        object.put("url", url);
        return object;
    }
}
