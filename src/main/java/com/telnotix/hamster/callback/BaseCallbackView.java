package com.telnotix.hamster.callback;

import android.content.Context;

import com.telnotix.component.request.ApiResponseListener;

public abstract class BaseCallbackView<T extends Presenter>  implements ApiResponseListener ,LoadingStateCallback {
    public Context context;
    public T presenter;

    public BaseCallbackView(Context context, T presenter) {
        this.context = context;

        this.presenter = presenter;

        initView(this.context);
    }

    public abstract void initView(Context context);

    @Override
    public void showLoading(){}

    @Override
    public void hideLoading(){}

    @Override
    public void showEmpty(){}

    @Override
    public void showError(){}
}
