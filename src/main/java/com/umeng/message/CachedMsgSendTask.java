/*
 * Runnable that replays the cached messages from CacheLogStore through the owner's sendMessageLog
 * and clears MessageManager.cacheMsgSending when done, even after an error.
 */
package com.umeng.message;

import com.umeng.log.UmLog;
import com.umeng.message.helper.CacheLogStore;

import java.util.ArrayList;

class CachedMsgSendTask implements Runnable {
	final MessageManager owner;

	CachedMsgSendTask(MessageManager manager) {
		owner = manager;
	}

	@Override
	public void run() {
		try {
			ArrayList msgs = CacheLogStore.getInstance(owner.context).getMsgs();
			for (int i = 0; i < msgs.size(); i++) {
				CacheLogStore.CachedMsgEntry entry = (CacheLogStore.CachedMsgEntry) msgs
						.get(i);
				owner.sendMessageLog(entry.jsonMsg, entry.method, entry.msgId, entry.msgType);
			}
		} catch (Throwable t) {
			t.printStackTrace();
			UmLog.info(MessageManager.TAG, t.toString());
		} finally {
			// Reset in finally, so a throw from getMsgs or from any send still leaves the flag
			// false.
			MessageManager.cacheMsgSending = false;
		}
	}
}
