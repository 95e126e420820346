package com.umeng.message;

import com.github.kevinsawicki.http.HttpRequest;
import com.umeng.log.UmLog;

import org.json.JSONObject;

class LocationUploadTask implements Runnable {
	final MessageManager owner;
	final byte[] location;

	LocationUploadTask(MessageManager manager, byte[] location) {
		owner = manager;
		this.location = location;
	}

	@Override
	public void run() {
		JSONObject params = null;
		try {
			params = owner.buildLocationParams();
			params.put("location", HttpRequest.Base64.encodeBytes(location));
			params.put("interval", ConfigStore.getInstance(owner.context)
					.getInterval());
			UmLog.info(MessageManager.TAG, params.toString());

			MessageManager.sender.uploadLocation(params, true);
		} catch (Exception e) {
			// One retry with false, only when the message contains the failure marker; an error in
			// that retry is only printed. This task clears no sending flag.
			if (e != null && e.getMessage() != null && e.getMessage().contains(ResponseCodes.FAILURE_MARKER))
				try {
					MessageManager.sender.uploadLocation(params, false);
				} catch (Exception cex) {
					cex.printStackTrace();
				}
		}
	}
}
