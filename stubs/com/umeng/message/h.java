// Stand-in for the Umeng push SDK's agent (no registry serves the push SDK; obfuscated name kept): a(Context) gives
// the one agent of the application, g() starts the push client, register(...) names who gets the device token,
// setMessageHandler(...) who gets each delivered message.
package com.umeng.message;

import android.content.Context;

public class h {
	public interface RegisterCallback {
		void onRegistered(String deviceToken);
	}

	public interface MessageHandler {
		void handleMessage(String title, String text);
	}

	private static h agent;
	final MessageManager manager;

	private h(Context app) {
		manager = new MessageManager(app);
	}

	public static synchronized h a(Context context) {
		Context app = context.getApplicationContext();
		if (agent == null || agent.manager.context != app)
			agent = new h(app);
		return agent;
	}

	public void register(RegisterCallback callback) {
		manager.registerCallback = callback;
	}

	public void setMessageHandler(MessageHandler handler) {
		manager.messageHandler = handler;
	}

	public void g() {
		manager.start();
	}
}
