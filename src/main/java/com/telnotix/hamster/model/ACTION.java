/*
 * A plain serializable record of one log entry: fromJson fills it from the server's JSON, and
 * toJson writes the same four keys back.
 */
package com.telnotix.hamster.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One entry of an order's "action_logs": who did what, when, and the status it left.
 */
public class ACTION implements Serializable {

    private String action_user;
    /**
     * order_status has no getter here and is read only by toJson.
     */
    private String order_status;
    private String action_note;
    private String log_time;

    public String getAction_user() {
        return action_user;
    }

    public String getAction_note() {
        return action_note;
    }

    public String getLog_time() {
        return log_time;
    }

    /**
     * optString turns a missing key into an empty string, so every field is non-null after
     * parsing.
     */
    public static ACTION fromJson(JSONObject json) throws JSONException {
        ACTION action = new ACTION();
        action.action_user = json.optString("action_user");
        action.order_status = json.optString("order_status");
        action.action_note = json.optString("action_note");
        action.log_time = json.optString("log_time");
        return action;
    }

    /**
     * A field that is still null, as on an instance made with new ACTION(), is left out, because
     * JSONObject.put with a null value removes the key.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("action_user", action_user);
        object.put("order_status", order_status);
        object.put("action_note", action_note);
        object.put("log_time", log_time);
        return object;
    }
}
