package com.umeng.message;

import com.github.kevinsawicki.http.HttpRequest;
import com.umeng.log.UmLog;

import org.json.JSONObject;

class LocationUploadTask implements Runnable {
	final MessageManager owner;
	final byte[] location;

	LocationUploadTask(MessageManager manager, byte[] l) {
		owner = manager;
		location = l;
	}

	@Override
	public void run() {
		JSONObject p = null;
		try {
			p = owner.buildLocationParams();
			p.put("location", HttpRequest.Base64.encodeBytes(location));
			p.put("interval", ConfigStore.getInstance(owner.context)
					.getInterval());
			UmLog.info(MessageManager.TAG, p.toString());

			MessageManager.sender.uploadLocation(p, true);
		} catch (Exception e) {
			// One retry with false, only when the message contains the failure marker; an error in
			// that retry is only printed. This task clears no sending flag.
			if (e != null && e.getMessage() != null && e.getMessage().contains(ResponseCodes.FAILURE_MARKER))
				try {
					MessageManager.sender.uploadLocation(p, false);
				} catch (Exception cex) {
					cex.printStackTrace();
				}
		}
	}
}
