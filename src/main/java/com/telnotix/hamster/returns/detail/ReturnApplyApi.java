package com.telnotix.hamster.returns.detail;

/**
 *  售后退货申请操作api接口
 */
public interface ReturnApplyApi extends ReturnDetailApi {

	/**
	 * 确认收货
	 */
	public abstract void receive(String returnId);

	/**
	 * 同意申请
	 */
	public abstract void agree(String returnId);
}
