/*
 * Turns the data object of a feedback list response into a list of Feedback entries, kept in the
 * order of the "list" array.
 */
package com.telnotix.hamster.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of the feedback list: the "data" object of admin/feedback/list, holding "list".
 */
public class FeedbackPage {

    private ArrayList<Feedback> feedbacks = new ArrayList<Feedback>();

    public ArrayList<Feedback> getFeedbacks() {
        return feedbacks;
    }

    /** Null for a missing data object. */
    public static FeedbackPage fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        FeedbackPage page = new FeedbackPage();
        JSONArray list = json.optJSONArray("list");
        // A missing "list" array yields a page with an empty list, unlike a missing data object,
        // which yields null.
        for (int i = 0; list != null && i < list.length(); i++) {
            page.feedbacks.add(Feedback.fromJson(list.getJSONObject(i)));
        }
        return page;
    }
}
