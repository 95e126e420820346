/*
 * Carries one feedback entry parsed by fromJson, which reads every field, the id included, as a
 * string, so a missing key gives an empty string. FeedbackPage builds these in list order, and
 * since there are no setters an entry cannot change after parsing.
 */
package com.telnotix.hamster.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One customer feedback thread as listed.
 */
public class Feedback {

    private String id;
    private String user_name;
    private String content;
    private String add_time;

    public String getId() {
        return id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getContent() {
        return content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public static Feedback fromJson(JSONObject json) throws JSONException {
        Feedback feedback = new Feedback();
        feedback.id = json.optString("id");
        feedback.user_name = json.optString("user_name");
        feedback.content = json.optString("content");
        feedback.add_time = json.optString("add_time");
        return feedback;
    }
}
