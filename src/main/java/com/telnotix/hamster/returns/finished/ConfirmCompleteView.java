/*
 * Callbacks the presenter drives on the confirm screen: render a loaded detail, then report
 * success or failure messages.
 */
package com.telnotix.hamster.returns.finished;

import com.telnotix.hamster.callback.BaseView;
import com.telnotix.hamster.model.RETURN_DETAIL;

/**
 * 售后退货订单确认接口，用作操作结果回调
 */
public interface ConfirmCompleteView extends BaseView{
	
	public abstract void showDetail(RETURN_DETAIL detail);

	
	public void onSuccess(final String message);

	public void onFailure(String msg);
}
