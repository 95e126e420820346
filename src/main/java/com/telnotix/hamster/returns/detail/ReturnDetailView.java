/*
 * View contract for a screen that renders a loaded return detail or clears it.
 */
package com.telnotix.hamster.returns.detail;

import com.telnotix.hamster.callback.BaseView;
import com.telnotix.hamster.model.RETURN_DETAIL;

/**
 *  售后退货订单详情接口
 */
public interface ReturnDetailView extends BaseView {
	
	public abstract void showDetail(RETURN_DETAIL detail);

	public abstract void clearDetail();
}
