/*
 * Payment confirmation request; hosts call attach from ResponseListenerHost before payOperate.
 */
package com.telnotix.hamster.order.surepay;

import com.telnotix.hamster.callback.ResponseListenerHost;

/**
 * Confirms an order's payment with a note.
 */
public interface SurePayCallback extends ResponseListenerHost {
	void payOperate(String orderId, String note);
}
