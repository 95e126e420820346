/*
 * Four screen states a loader can switch between: loading, loaded, empty and error.
 */
package com.telnotix.hamster.callback;

/**
 * 加载状态回调
 */
public interface LoadingStateCallback {

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showError();
}
