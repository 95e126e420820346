/*
 * Reads one album entry's id, thumbnail URL and full-size URL from JSON; absent keys read as empty
 * strings.
 */
package com.telnotix.hamster.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One album picture of a goods item (an entry of "pictures").
 */
public class PICTURE implements Serializable {

    private String img_id;
    private String thumb;
    private String url;

    public String getImg_id() {
        return img_id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The object must not be null, unlike PHOTO.fromJson, which checks for it.
     */
    public static PICTURE fromJson(JSONObject json) {
        PICTURE picture = new PICTURE();
        picture.img_id = json.optString("img_id");
        picture.thumb = json.optString("thumb");
        picture.url = json.optString("url");
        return picture;
    }
}
