// Stand-in for the Umeng push SDK's agent (no registry serves the push SDK): getInstance(Context) gives
// the one agent of the application, onAppStart() starts the push client, register(...) names who gets the device token,
// setMessageHandler(...) who gets each delivered message.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
	public interface MessageHandler {
		void handleMessage(String title, String text);
	}

	private static PushAgent agent;
	final MessageManager manager;

	private PushAgent(Context app) {
		manager = new MessageManager(app);
	}

	public static synchronized PushAgent getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (agent == null || agent.manager.context != app)
			agent = new PushAgent(app);
		return agent;
	}

	public void register(IUmengRegisterCallback callback) {
		manager.registerCallback = callback;
	}

	public void setMessageHandler(MessageHandler handler) {
		manager.messageHandler = handler;
	}

	public void onAppStart() {
		manager.start();
	}
}
