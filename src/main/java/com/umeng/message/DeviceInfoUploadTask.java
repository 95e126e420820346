/*
 * Runnable that builds device parameters on the owner and uploads them through
 * MessageManager.sender with true, retrying once with false when the error message contains
 * ResponseCodes.FAILURE_MARKER; an error in that retry is only printed, and deviceInfoSending is
 * cleared in finally on every path.
 */
package com.umeng.message;

import com.umeng.log.UmLog;

import org.json.JSONObject;

class DeviceInfoUploadTask implements Runnable {
	final MessageManager owner;

	DeviceInfoUploadTask(MessageManager manager) {
		owner = manager;
	}

	@Override
	public void run() {
		try {
			JSONObject params = null;
			try {
				params = owner.buildDeviceParams();
				MessageManager.sender.uploadDeviceInfo(params, true);
			} catch (Exception e) {
				e.printStackTrace();

				if (e != null && e.getMessage() != null && e.getMessage().contains(ResponseCodes.FAILURE_MARKER)) {
					try {
						MessageManager.sender.uploadDeviceInfo(params, false);
					} catch (Exception cex) {
						cex.printStackTrace();
					}
				}
				UmLog.info(MessageManager.TAG, e.toString());
			}
		} finally {
			MessageManager.deviceInfoSending = false;
		}
	}
}
