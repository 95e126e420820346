/*
 * Screen contract covering data, view and top-bar setup, and short messages.
 */
package com.telnotix.hamster.callback;

import android.content.Context;

/**
 * 界面接口
 */
public interface BaseView extends PresentedView {

    void initData();

    void initView(Context context);

    void initTopView();

    void showToast(String msg);
}
