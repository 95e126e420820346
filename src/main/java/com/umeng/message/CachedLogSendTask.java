/*
 * Runnable that replays the log entries held by CacheLogStore, passing each entry's header, body
 * and msgId to MessageManager.sendMsgLog, then clears MessageManager.cacheLogSending whatever the
 * outcome.
 */
package com.umeng.message;

import com.umeng.log.UmLog;
import com.umeng.message.helper.CacheLogStore;

import java.util.ArrayList;

class CachedLogSendTask implements Runnable {
	final MessageManager owner;

	CachedLogSendTask(MessageManager manager) {
		owner = manager;
	}

	@Override
	public void run() {
		try {
			ArrayList logs = CacheLogStore.getInstance(owner.context)
					.getLogs();

			// One throwing entry ends the loop, so later entries are not sent in this run.
			for (int i = 0; i < logs.size(); i++) {
				CacheLogStore.CachedLogEntry entry = (CacheLogStore.CachedLogEntry) logs
						.get(i);
				MessageManager
						.sendMsgLog(owner, entry.header, entry.body, entry.msgId);
			}
		} catch (Throwable t) {
			t.printStackTrace();
			UmLog.info(MessageManager.TAG, t.toString());
		} finally {
			UmLog.info(MessageManager.TAG,
					"sendCachedMsgLog finished, clear cacheLogSending flag");
			MessageManager.cacheLogSending = false;
		}
	}
}
