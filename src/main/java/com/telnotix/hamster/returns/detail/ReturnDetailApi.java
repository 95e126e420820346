/*
 * Contract for one return's detail: loadDetail starts the request, and getDetail returns the last
 * parsed result.
 */
package com.telnotix.hamster.returns.detail;

import com.telnotix.hamster.callback.ResponseListenerHost;
import com.telnotix.hamster.model.RETURN_DETAIL;

/**
 *  售后退货订单详情api
 */
public interface ReturnDetailApi extends ResponseListenerHost {
	
	public abstract RETURN_DETAIL getDetail();

	public abstract void loadDetail(String returnId);
}
