/*
 * Keeps the current user id and session id in one process-wide instance and converts them to and
 * from JSON under the keys "uid" and "sid".
 */
package com.telnotix.hamster.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserSession {

    public String userId;
    public String sessionId;

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * getInstance creates this lazily with double-checked locking, and the private constructor
     * keeps it the only instance.
     */
    private static UserSession instance;

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }

        return instance;
    }

    private UserSession(){

    }

    /**
     * Overwrites the shared instance instead of creating a new one, so every holder sees the new
     * ids, and missing keys become empty strings. A null input returns null and leaves the stored
     * ids unchanged.
     */
    public static UserSession fromJson(JSONObject object) throws JSONException {
        if (object == null) {
            return null;
        }
        UserSession userSession = UserSession.getInstance();
        userSession.userId = object.optString("uid");
        userSession.sessionId = object.optString("sid");
        return userSession;
    }

    public JSONObject toJson() throws JSONException{
        JSONObject object = new JSONObject();
        object.put("uid", this.userId);
        object.put("sid", this.sessionId);
        return object;
    }
}
