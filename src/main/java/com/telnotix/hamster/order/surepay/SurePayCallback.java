package com.telnotix.hamster.order.surepay;

/**
 * Confirms an order's payment with a note.
 */
public interface SurePayCallback {
	void payOperate(String orderId, String note);
}
