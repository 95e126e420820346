/*
 * Maps each order state or return kind to the type string the server uses and a Chinese display
 * label. getOrderTypeByType parses a server string back into a constant by scanning all values.
 */
package com.telnotix.consts;

/**
 * Order states (their type strings are the list filter "type" and an order's
 * "order_status_code") and return kinds (their type strings are a return's "return_type").
 */
public enum OrderType {
    AWAIT_PAY("await_pay", "待付款"),
    PAYED("payed", "已付款"),
    AWAIT_SHIP("await_ship", "待发货"),
    SHIPPED("shipped", "已发货"),
    FINISHED("finished", "已完成"),
    CLOSED("closed", "已关闭"),
    REFUND("refund", "仅退款"),
    RETURN("return", "退货"),
    EXCHANGE("exchange", "换货"),
    REPAIR("repair", "维修");

    private final String type;
    private final String typeStr;

    OrderType(String type, String typeStr) {
        this.type = type;
        this.typeStr = typeStr;
    }

    public String getType() {
        return type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    /**
     * The constant whose type string is the given one, or null for an unknown string.
     */
    public static OrderType getOrderTypeByType(String type) {
        for (OrderType orderType : values()) {
            // The comparison is called on the constant, so a null type matches nothing and yields
            // null; matching is exact and case-sensitive.
            if (orderType.type.equals(type)) {
                return orderType;
            }
        }
        return null;
    }
}
