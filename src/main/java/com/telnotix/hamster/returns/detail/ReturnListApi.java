/*
 * Adds paging to the detail contract: fetch the first page, then append later pages.
 */
package com.telnotix.hamster.returns.detail;

/**
 *  售后退货订单api接口
 */
public interface ReturnListApi extends ReturnDetailApi {

	public abstract void getReturnList(String returnType);
	
	public abstract void loadMoreReturnList(String returnType);
}
