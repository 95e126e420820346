/*
 * Receives each push message and stores its title and text through a new PushMessageModel, along
 * with the local time it arrived.
 */
package com.ecmoban.android.shopkeeper.nenggeimall;

import android.content.Context;

import com.telnotix.hamster.model.PushMessageModel;
import com.umeng.message.PushAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Keeps each message the push client delivers, with the time it came, for the messages screen.
 */
class PushMessageHandler implements PushAgent.MessageHandler {
	private final Context context;

	PushMessageHandler(Context context) {
		this.context = context;
	}

	@Override
	public void handleMessage(String title, String text) {
		// The time stamp uses the device's default time zone and a 24-hour clock to the minute, so
		// seconds are dropped.
		new PushMessageModel(context).add(title, text, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
	}
}
