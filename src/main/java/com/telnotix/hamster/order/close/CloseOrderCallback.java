/*
 * The single call the close-order screen makes on its request.
 */
package com.telnotix.hamster.order.close;

import com.telnotix.hamster.callback.ResponseListenerHost;

/**
 * Closes an order with the reason given.
 */
public interface CloseOrderCallback extends ResponseListenerHost {
	void cancelOperate(String orderId, String reason);
}
