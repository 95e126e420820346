/*
 * Holds one refund request and the single goods line it covers, and converts both to and from JSON
 * keyed by snake_case names. ReturnOrder.fromJson reads the flat order fields, then passes the
 * nested "goods_items" object to ReturnGoods.fromJson, which passes "img" on to PHOTO.fromJson.
 * toJson walks the same path in reverse. Absent text fields parse as empty strings and absent
 * counts as 0, so a parsed order has no null strings, while one built through setters can. Money
 * values stay as strings, raw and formatted, with no arithmetic here.
 */
package com.telnotix.hamster.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退款单
 */
public class ReturnOrder {

    /**
     * One goods line inside a refund, with its own returned quantity and price strings taken as
     * received; no field is validated.
     */
    public static class ReturnGoods {

        private String goodsId;
        private int returnNumber;
        private String goodsName;
        private String goodsPrice;
        private String formattedShopPrice;
        private PHOTO img;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public int getReturnNumber() {
            return returnNumber;
        }

        public void setReturnNumber(int returnNumber) {
            this.returnNumber = returnNumber;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getFormattedShopPrice() {
            return formattedShopPrice;
        }

        public void setFormattedShopPrice(String formattedShopPrice) {
            this.formattedShopPrice = formattedShopPrice;
        }

        public PHOTO getImg() {
            return img;
        }

        public void setImg(PHOTO img) {
            this.img = img;
        }

        /**
         * Builds a goods line from its JSON object. A null object returns null, so a missing
         * "goods_items" reaches the order as null.
         */
        public static ReturnGoods fromJson(JSONObject object) throws JSONException{
            if (object == null) {
                return null;
            }
            ReturnGoods goods = new ReturnGoods();

            // optString yields an empty string rather than null for a missing key, so a round trip
            // turns an absent "goods_id" into "goods_id": "".
            goods.goodsId = object.optString("goods_id");
            // A missing or non-numeric "return_number" becomes 0; for example,
            // {"return_number":"x"} parses to 0.
            goods.returnNumber = object.optInt("return_number");
            goods.goodsName = object.optString("goods_name");
            goods.goodsPrice = object.optString("goods_price");
            goods.formattedShopPrice = object.optString("formatted_shop_price");
            // optJSONObject gives null when "img" is absent or not an object, and PHOTO.fromJson
            // decides what that null turns into.
            goods.img = PHOTO.fromJson(object.optJSONObject("img"));

            return goods;
        }

        public JSONObject toJson() throws JSONException{
            JSONObject object = new JSONObject();

            // With org.json, putting a null value removes the key, so fields left null by setters
            // are omitted rather than written as JSON null.
            object.put("goods_id", this.goodsId);
            object.put("return_number", this.returnNumber);
            object.put("goods_name", this.goodsName);
            object.put("goods_price", this.goodsPrice);
            object.put("formatted_shop_price", this.formattedShopPrice);
            // Without this guard, serializing a goods line that has no picture would throw a
            // NullPointerException on img.toJson().
            if (this.img != null) {
                object.put("img", this.img.toJson());
            }
            return object;
        }
    }

    private String returnId;
    private String returnSn;
    private String sellerId;
    private String sellerName;
    private int returnNumber;
    private String returnType;
    private String returnStatus;
    private String labelReturnStatus;
    private String applyTime;
    private String orderTime;
    private String mobile;
    private String refundPrice;
    private String formattedRefundPrice;

    /**
     * The constructor makes this non-null, but fromJson can leave it null when the input has no
     * "goods_items" object, so callers of getGoodsItem must check.
     */
    private ReturnGoods goodsItem;

    /**
     * Creates an empty goods line up front so an order assembled through setters can fill it via
     * getGoodsItem.
     */
    public ReturnOrder() {
        goodsItem = new ReturnGoods();
    }

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public String getReturnSn() {
        return returnSn;
    }

    public void setReturnSn(String returnSn) {
        this.returnSn = returnSn;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public int getReturnNumber() {
        return returnNumber;
    }

    public void setReturnNumber(int returnNumber) {
        this.returnNumber = returnNumber;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getLabelReturnStatus() {
        return labelReturnStatus;
    }

    public void setLabelReturnStatus(String labelReturnStatus) {
        this.labelReturnStatus = labelReturnStatus;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public ReturnGoods getGoodsItem() {
        return goodsItem;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public void setFormattedRefundPrice(String formattedRefundPrice) {
        this.formattedRefundPrice = formattedRefundPrice;
    }

    public String getFormattedRefundPrice() {
        return formattedRefundPrice;
    }

    public void setGoodsItem(ReturnGoods goodsItem) {
        this.goodsItem = goodsItem;
    }

    /**
     * Parses one order object, and a null input returns null instead of an empty order. A string
     * field falls back to an empty string when its key is absent, and return_number falls back to
     * 0.
     */
    public static ReturnOrder fromJson(JSONObject object) throws JSONException {
        if (object == null) {
            return null;
        }
        ReturnOrder order = new ReturnOrder();

        order.sellerId = object.optString("seller_id");
        order.sellerName = object.optString("seller_name");
        order.returnId = object.optString("return_id");
        order.returnSn = object.optString("return_sn");
        order.returnType = object.optString("return_type");
        order.returnNumber = object.optInt("return_number");
        order.applyTime = object.optString("apply_time");
        order.orderTime = object.optString("order_time");
        order.returnStatus = object.optString("return_status");
        order.labelReturnStatus = object.optString("label_return_status");
        order.mobile = object.optString("mobile");
        order.refundPrice = object.optString("refund_price");
        order.formattedRefundPrice = object.optString("formatted_refund_price");

        // Replaces the constructor's empty goods line with the parsed one, which is null when
        // "goods_items" is missing or not a JSON object.
        order.goodsItem = ReturnGoods.fromJson(object.optJSONObject("goods_items"));

        return order;
    }

    /**
     * Mirrors fromJson: put drops fields that are still null, and the goods line is nested under
     * "goods_items" only when present.
     */
    public JSONObject toJson() throws JSONException{
        JSONObject object = new JSONObject();

        object.put("return_id", this.returnId);
        object.put("return_sn", this.returnSn);
        object.put("seller_id", this.sellerId);
        object.put("seller_name", this.sellerName);
        object.put("return_number", this.returnNumber);
        object.put("return_type", this.returnType);
        object.put("return_status", this.returnStatus);
        object.put("label_return_status", this.labelReturnStatus);
        object.put("apply_time", this.applyTime);
        object.put("order_time", this.orderTime);
        object.put("mobile", this.mobile);
        object.put("refund_price", this.refundPrice);
        object.put("formatted_refund_price", this.formattedRefundPrice);
        if (this.goodsItem != null) {
            object.put("goods_items", this.goodsItem.toJson());
        }
        return object;
    }
}
