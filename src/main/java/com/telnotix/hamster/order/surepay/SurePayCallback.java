package com.telnotix.hamster.order.surepay;

import com.telnotix.hamster.callback.Callback2;

/**
 * Confirms an order's payment with a note.
 */
public interface SurePayCallback extends Callback2 {
	void payOperate(String orderId, String note);
}
