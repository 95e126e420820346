package com.telnotix.hamster.order.close;

import com.telnotix.hamster.callback.Callback2;

/**
 * Closes an order with the reason given.
 */
public interface CloseOrderCallback extends Callback2 {
	void cancelOperate(String orderId, String reason);
}
