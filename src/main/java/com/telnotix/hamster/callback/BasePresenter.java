/*
 * Presenter contract: set up with a context, then handle destroy.
 */
package com.telnotix.hamster.callback;

import android.content.Context;

/**
 * 数据处理接口
 */
public interface BasePresenter {

    void initView(Context context);

    void onDestroy();
}
