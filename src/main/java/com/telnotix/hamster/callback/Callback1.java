package com.telnotix.hamster.callback;

/**
 * 加载状态回调
 */
public interface Callback1 {

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showError();
}
