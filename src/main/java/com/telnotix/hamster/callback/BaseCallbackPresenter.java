/*
 * Base presenter holding a context and a view and receiving API responses; its loading-state hooks
 * do nothing unless a subclass overrides them.
 */
package com.telnotix.hamster.callback;

import android.content.Context;

import com.telnotix.component.request.ApiResponseListener;

public abstract class BaseCallbackPresenter<T extends PresentedView>  implements ApiResponseListener ,LoadingStateCallback {
    public Context context;
    public T view;

    public BaseCallbackPresenter(Context context, T view) {
        this.context = context;

        this.view = view;

        // Called from the constructor, so a subclass's own field initializers have not yet run
        // when its initView executes.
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
