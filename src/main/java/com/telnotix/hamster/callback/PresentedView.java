package com.telnotix.hamster.callback;

/**
 * 回调对象标记接口：BaseCallbackPresenter 的泛型上界
 */
public interface PresentedView {
}
