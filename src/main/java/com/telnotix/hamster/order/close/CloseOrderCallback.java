package com.telnotix.hamster.order.close;

/**
 * Closes an order with the reason given.
 */
public interface CloseOrderCallback {
	void cancelOperate(String orderId, String reason);
}
