package com.telnotix.hamster.returns.finished;

import com.telnotix.hamster.returns.detail.ReturnDetailApi;

/**
 *  售后退货订单操作api接口
 */
public interface ReturnOperateApi extends ReturnDetailApi {

	/**
	 * 完成退款退货操作
	 */
	public void finish(String return_id,String note);
	
	/**
	 * 商品已寄出确认
	 */
	public void deliver(String return_id, String note);
}
