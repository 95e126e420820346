/*
 * Presenter contract for the confirm screen: detail loading, deliver and finish, plus showing a
 * detail and reporting results.
 */
package com.telnotix.hamster.returns.finished;

import com.telnotix.hamster.callback.BasePresenter;
import com.telnotix.hamster.model.RETURN_DETAIL;

/**
 *  售后退货退款数据返回类型
 */
public interface ConfirmCompleteCallback extends BasePresenter, ReturnOperateApi{
	
	public abstract void showDetail(RETURN_DETAIL detail);
	
	public abstract void onOperateResult(String action, boolean isSucceed);

}
