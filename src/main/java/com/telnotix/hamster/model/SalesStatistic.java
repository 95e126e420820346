/*
 * Represents one point of a sales report: a time, a value, an amount and order and visitor counts,
 * all kept as strings. fromJson derives four extra values from the single "formatted_time" text
 * through DateUtils: a period start and end, a reformatted time and a week value. It also keeps
 * that text unchanged in rawFormattedTime. toJson writes only the six plain fields.
 */
package com.telnotix.hamster.model;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import com.telnotix.util.DateUtils;

public class SalesStatistic {

    private String time;
    private String formattedTime;
    private String value;
    private String orders;
    private String amount;
    private String visitors;
    private String week;
    private String periodStart;//开始时间
    private String periodEnd;//结束时间
    /**
     * Keeps "formatted_time" exactly as received, since formattedTime holds the
     * DateUtils.formatTime result instead.
     */
    private String rawFormattedTime;


    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFormattedTime() {
        return formattedTime;
    }

    public void setFormattedTime(String formattedTime) {
        this.formattedTime = formattedTime;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getVisitors() {
        return visitors;
    }

    public void setVisitors(String visitors) {
        this.visitors = visitors;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getPeriodStart() {
        return periodStart;
    }

    public void setPeriodStart(String periodStart) {
        this.periodStart = periodStart;
    }

    public String getPeriodEnd() {
        return periodEnd;
    }

    public void setPeriodEnd(String periodEnd) {
        this.periodEnd = periodEnd;
    }

    public String getRawFormattedTime() {
        return rawFormattedTime;
    }

    public void setRawFormattedTime(String rawFormattedTime) {
        this.rawFormattedTime = rawFormattedTime;
    }

    public static SalesStatistic fromJson(JSONObject json) throws JSONException {

        if (json == null){
            return null;
        }

        SalesStatistic salesStatistic = new SalesStatistic();
        salesStatistic.time=json.optString("time");


        // Relies on splitPeriod returning at least two elements; a shorter array makes the next
        // two lines throw ArrayIndexOutOfBoundsException.
        String[] dates=DateUtils.splitPeriod(json.optString("formatted_time"));
        salesStatistic.periodStart=dates[0];
        salesStatistic.periodEnd=dates[1];
        salesStatistic.rawFormattedTime=json.optString("formatted_time");

        salesStatistic.formattedTime=DateUtils.formatTime(json.optString("formatted_time"));
        salesStatistic.week=DateUtils.getWeek(json.optString("formatted_time"));
        // Numeric-looking fields stay as optString text, so an absent key gives an empty string,
        // not 0.
        salesStatistic.value=json.optString("value");
        salesStatistic.amount=json.optString("amount");
        salesStatistic.orders=json.optString("orders");
        salesStatistic.visitors=json.optString("visitors");




        return salesStatistic;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();

        object.put("time",time);
        // Writes the processed formattedTime, not rawFormattedTime, under "formatted_time", and
        // leaves out week, periodStart and periodEnd. Feeding this output back to fromJson runs
        // DateUtils on text that was already processed.
        object.put("formatted_time",formattedTime);
        object.put("value",value);
        object.put("amount",amount);
        object.put("orders",orders);
        object.put("visitors",visitors);

        return object;
    }


}
