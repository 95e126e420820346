/*
 * Models the full editable data of a goods item, parsed once by fromJson from the detail or add
 * response. Flags such as on sale, alone sale, shipping, new, hot and best arrive as integers, and
 * prices and ids as strings. The gallery and both category paths are lists built in array order.
 * There is no toJson and no setter, so an instance is read-only after parsing and screens use only
 * the getters.
 */
package com.telnotix.hamster.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The data of a goods detail (admin/goods/detail) or of a new goods item (admin/goods/add).
 * "category" and "merchant_category" are the category paths from the top level down.
 */
public class GOODSDETAIL implements Serializable {

    private String goods_id;
    private String name;
    /**
     * Starts as an empty PHOTO, but fromJson overwrites it with the result of PHOTO.fromJson for
     * the "img" object.
     */
    private PHOTO img = new PHOTO();
    private ArrayList<PICTURE> pictures = new ArrayList<PICTURE>();
    private int is_on_sale;
    private String shop_price;
    private String market_price;
    private String promote_price;
    private String promote_start_date;
    private String promote_end_date;
    private String stock;
    /**
     * category_id and merchant_categroy_id are plain strings read under exactly these key
     * spellings. They are kept separately from the path lists below.
     */
    private String category_id;
    private String merchant_categroy_id;
    private ArrayList<CATEGORY> category = new ArrayList<CATEGORY>();
    private ArrayList<CATEGORY> merchant_category = new ArrayList<CATEGORY>();
    /**
     * Flag fields are read with optInt, so a missing flag reads as 0.
     */
    private int is_alone_sale;
    private int is_shipping;
    private String goods_desc;
    private int is_new;
    private int is_hot;
    private int is_best;

    public String getGoods_id() {
        return goods_id;
    }

    public String getName() {
        return name;
    }

    public PHOTO getImg() {
        return img;
    }

    public ArrayList<PICTURE> getPictures() {
        return pictures;
    }

    public int getIs_on_sale() {
        return is_on_sale;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getMarket_price() {
        return market_price;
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

    public String getStock() {
        return stock;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getMerchant_categroy_id() {
        return merchant_categroy_id;
    }

    public ArrayList<CATEGORY> getCategory() {
        return category;
    }

    public ArrayList<CATEGORY> getMerchant_category() {
        return merchant_category;
    }

    public int getIs_alone_sale() {
        return is_alone_sale;
    }

    public int getIs_shipping() {
        return is_shipping;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public int getIs_best() {
        return is_best;
    }

    public static GOODSDETAIL fromJson(JSONObject json) throws JSONException {
        GOODSDETAIL detail = new GOODSDETAIL();
        // Unlike GOODS.fromJson, only the goods_id key is read for the id. A missing key leaves an
        // empty string.
        detail.goods_id = json.optString("goods_id");
        detail.name = json.optString("name");
        detail.img = PHOTO.fromJson(json.optJSONObject("img"));
        JSONArray pictures = json.optJSONArray("pictures");
        // Pictures keep server order. A missing array leaves the list empty, and a non-object
        // element throws JSONException and aborts the whole parse.
        for (int i = 0; pictures != null && i < pictures.length(); i++) {
            detail.pictures.add(PICTURE.fromJson(pictures.getJSONObject(i)));
        }
        detail.is_on_sale = json.optInt("is_on_sale");
        detail.shop_price = json.optString("shop_price");
        detail.market_price = json.optString("market_price");
        detail.promote_price = json.optString("promote_price");
        detail.promote_start_date = json.optString("promote_start_date");
        detail.promote_end_date = json.optString("promote_end_date");
        detail.stock = json.optString("stock");
        detail.category_id = json.optString("category_id");
        detail.merchant_categroy_id = json.optString("merchant_categroy_id");
        // The platform path comes from "category" and the merchant path from "merchant_category",
        // each element parsed by CATEGORY.fromJson. So only the id, name and parent of each step
        // are set, and their pinyin, ancestor and child fields stay unset.
        JSONArray category = json.optJSONArray("category");
        for (int i = 0; category != null && i < category.length(); i++) {
            detail.category.add(CATEGORY.fromJson(category.getJSONObject(i)));
        }
        JSONArray merchantCategory = json.optJSONArray("merchant_category");
        for (int i = 0; merchantCategory != null && i < merchantCategory.length(); i++) {
            detail.merchant_category.add(CATEGORY.fromJson(merchantCategory.getJSONObject(i)));
        }
        detail.is_alone_sale = json.optInt("is_alone_sale");
        detail.is_shipping = json.optInt("is_shipping");
        detail.goods_desc = json.optString("goods_desc");
        detail.is_new = json.optInt("is_new");
        detail.is_hot = json.optInt("is_hot");
        detail.is_best = json.optInt("is_best");
        return detail;
    }
}
