/*
 * Something that API response listeners can be attached to and detached from, with release to let
 * go of them.
 */
package com.telnotix.hamster.callback;

import com.telnotix.component.request.ApiResponseListener;

public interface ResponseListenerHost {
    /**
     * 绑定监听
     *
     * @param listener 传入的监听
     */
    void attach(ApiResponseListener listener);

    /**
     * 释放监听
     */
    void release();

    /**
     * 解绑监听
     *
     * @param listener 传入的监听
     */
    void detach(ApiResponseListener listener);
}
