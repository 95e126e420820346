/*
 * Models a goods item for list screens and detail data. Prices, promotion dates and points values
 * are kept as strings, alongside rank and volume lists. fromJson and toJson mirror each other key
 * for key, so an item can be written to JSON and read back. The one exception is the id, which
 * fromJson also accepts under goods_id. The two lists are filled in array order by
 * USERRANK.fromJson and VOLUME.fromJson and written back the same way, while choose stays purely
 * local.
 */
package com.telnotix.hamster.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A goods item as listed (goods, trash and promotion lists) or as the data of a goods or promotion
 * detail. The price fields prefill the price editor.
 */
public class GOODS implements Serializable {

    private String id;
    private String name;
    private String goods_name;
    /**
     * Starts as an empty PHOTO, but fromJson replaces it with whatever PHOTO.fromJson returns for
     * the "img" object.
     */
    private PHOTO img = new PHOTO();
    private String shop_price;
    private String market_price;
    /**
     * Prices, stock and points are strings, so this class never parses or rounds them.
     */
    private String stock;
    private String promote_price;
    private String promote_start_date;
    private String promote_end_date;
    /**
     * The formatted_* fields are read and written under their own keys, independently of the raw
     * promotion price and dates.
     */
    private String formatted_promote_price;
    private String formatted_promote_start_date;
    private String formatted_promote_end_date;
    private String give_integral;
    private String rank_integral;
    private String integral;
    /**
     * Both lists start empty and are appended to only by fromJson. The getters hand out the live
     * lists, so changes callers make to them show up in toJson.
     */
    private ArrayList<USERRANK> user_rank = new ArrayList<USERRANK>();
    private ArrayList<VOLUME> volume_number = new ArrayList<VOLUME>();
    /** Local selection flag of the list screens; not sent or read. */
    private boolean choose;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public PHOTO getImg() {
        return img;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getStock() {
        return stock;
    }

    public String getPromote_price() {
        return promote_price;
    }

    public String getPromote_start_date() {
        return promote_start_date;
    }

    public String getPromote_end_date() {
        return promote_end_date;
    }

    public String getFormatted_promote_price() {
        return formatted_promote_price;
    }

    public String getFormatted_promote_start_date() {
        return formatted_promote_start_date;
    }

    public String getFormatted_promote_end_date() {
        return formatted_promote_end_date;
    }

    public String getGive_integral() {
        return give_integral;
    }

    public String getRank_integral() {
        return rank_integral;
    }

    public String getIntegral() {
        return integral;
    }

    public ArrayList<USERRANK> getUser_rank() {
        return user_rank;
    }

    public ArrayList<VOLUME> getVolume_number() {
        return volume_number;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    /**
     * List entries carry the id as "id", the detail data as "goods_id"; either is taken.
     */
    public static GOODS fromJson(JSONObject json) throws JSONException {
        GOODS goods = new GOODS();
        // has() decides which key supplies the id. If "id" is present, even with an empty value,
        // it wins and goods_id is ignored. goods_id is read only when "id" is absent, and if both
        // are missing the id is an empty string.
        goods.id = json.has("id") ? json.optString("id") : json.optString("goods_id");
        goods.name = json.optString("name");
        goods.goods_name = json.optString("goods_name");
        goods.img = PHOTO.fromJson(json.optJSONObject("img"));
        goods.shop_price = json.optString("shop_price");
        goods.market_price = json.optString("market_price");
        goods.stock = json.optString("stock");
        goods.promote_price = json.optString("promote_price");
        goods.promote_start_date = json.optString("promote_start_date");
        goods.promote_end_date = json.optString("promote_end_date");
        goods.formatted_promote_price = json.optString("formatted_promote_price");
        goods.formatted_promote_start_date = json.optString("formatted_promote_start_date");
        goods.formatted_promote_end_date = json.optString("formatted_promote_end_date");
        goods.give_integral = json.optString("give_integral");
        goods.rank_integral = json.optString("rank_integral");
        goods.integral = json.optString("integral");
        JSONArray ranks = json.optJSONArray("user_rank");
        // Elements are parsed in array order. A missing array leaves the list empty, while a
        // non-object element throws JSONException from getJSONObject.
        for (int i = 0; ranks != null && i < ranks.length(); i++) {
            goods.user_rank.add(USERRANK.fromJson(ranks.getJSONObject(i)));
        }
        JSONArray volumes = json.optJSONArray("volume_number");
        for (int i = 0; volumes != null && i < volumes.length(); i++) {
            goods.volume_number.add(VOLUME.fromJson(volumes.getJSONObject(i)));
        }
        return goods;
    }

    /**
     * Writes the keys fromJson reads (the id as "id").
     */
    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        // The id always goes out under "id", so an item parsed from detail data via goods_id is
        // written back in the list form.
        object.put("id", id);
        object.put("name", name);
        object.put("goods_name", goods_name);
        // img is serialised through its own toJson, so the nested image object round-trips as a
        // whole.
        object.put("img", img.toJson());
        object.put("shop_price", shop_price);
        object.put("market_price", market_price);
        object.put("stock", stock);
        object.put("promote_price", promote_price);
        object.put("promote_start_date", promote_start_date);
        object.put("promote_end_date", promote_end_date);
        object.put("formatted_promote_price", formatted_promote_price);
        object.put("formatted_promote_start_date", formatted_promote_start_date);
        object.put("formatted_promote_end_date", formatted_promote_end_date);
        object.put("give_integral", give_integral);
        object.put("rank_integral", rank_integral);
        object.put("integral", integral);
        // Both arrays are always written, empty when the lists are empty, so a reader of this JSON
        // sees both keys even for items with no rank or volume data.
        JSONArray ranks = new JSONArray();
        for (int i = 0; i < user_rank.size(); i++) {
            ranks.put(user_rank.get(i).toJson());
        }
        object.put("user_rank", ranks);
        JSONArray volumes = new JSONArray();
        for (int i = 0; i < volume_number.size(); i++) {
            volumes.put(volume_number.get(i).toJson());
        }
        object.put("volume_number", volumes);
        return object;
    }
}
