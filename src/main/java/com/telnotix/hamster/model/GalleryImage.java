/*
 * Describes one gallery image by its server id and three URL strings, alongside fields for a
 * title, a caption, a decoded thumbnail bitmap and a local file path. fromJson and toJson handle
 * only img_id, url, small and thumb. The other four fields are set only through their setters and
 * are lost in a JSON round trip.
 */
package com.telnotix.hamster.model;

import android.graphics.Bitmap;

import org.json.JSONException;
import org.json.JSONObject;

public class GalleryImage {

    private String title;
    /**
     * Holds a decoded Bitmap in memory, separate from the thumb URL string; nothing here loads one
     * from the other.
     */
    private Bitmap thumbnail;
    private String localPath;
    private String imgId;
    private String url;
    private String small;
    private String thumb;
    private String caption;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public static GalleryImage fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }

        // optString turns a missing key into an empty string, so a parsed image never has null URL
        // fields, though they may be empty.
        GalleryImage image = new GalleryImage();
        image.imgId = json.optString("img_id");
        image.url = json.optString("url");
        image.small = json.optString("small");
        image.thumb = json.optString("thumb");

        return image;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();

        object.put("img_id", imgId);
        object.put("url", url);
        object.put("small", small);
        object.put("thumb", thumb);

        return object;
    }
}
