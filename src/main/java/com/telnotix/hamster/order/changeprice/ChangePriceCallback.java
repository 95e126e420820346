/*
 * The calls the change-price screen makes on its request, whose replies come back through the
 * listener it attaches.
 */
package com.telnotix.hamster.order.changeprice;

import com.telnotix.hamster.callback.ResponseListenerHost;

import com.telnotix.hamster.model.ORDER_DETAIL;

/**
 * What the change-price screen asks of its request: the order's detail and the new amounts.
 */
public interface ChangePriceCallback extends ResponseListenerHost {
	void loadDetail(String orderId);

	ORDER_DETAIL getOrderDetail();

	void changePrice(String orderId, String goodsAmount, String shippingFee);
}
