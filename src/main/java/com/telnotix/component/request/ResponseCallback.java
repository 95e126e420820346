/*
 * Callback that receives a reply body together with the tag its request was sent under.
 */
package com.telnotix.component.request;

public interface ResponseCallback {
    void onResponse(String tag, String body);
}
