/*
 * Adds the refund operation to ReturnDetailApi; PayBackActivity calls it with method "balance" or
 * "original".
 */
package com.telnotix.hamster.returns.payback;

import com.telnotix.hamster.returns.detail.ReturnDetailApi;

/**
 *  售后退款api接口
 */
public interface RefundApi extends ReturnDetailApi {

	public abstract void refund(String returnId, String refundType, String refundAmount, String shippingFee, String actionNote);
}
