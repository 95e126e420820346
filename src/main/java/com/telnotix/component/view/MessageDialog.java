/*
 * Wraps a short Toast built on the application context, so it can be created from any context,
 * including a service or the application.
 */
package com.telnotix.component.view;

import android.content.Context;
import android.widget.Toast;

/**
 * A short message shown like a Toast, so that it works with the application context too.
 */
public class MessageDialog {
	private final Toast toast;

	public MessageDialog(Context context, String message) {
		toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
	}

	public MessageDialog(Context context, int resId) {
		// The resource id is turned into text with the given context before the Toast is built.
		this(context, context.getString(resId));
	}

	public void setGravity(int gravity, int xOffset, int yOffset) {
		toast.setGravity(gravity, xOffset, yOffset);
	}

	public void setPosition(int gravity, int xOffset, int yOffset) {
		// setPosition does the same as setGravity.
		setGravity(gravity, xOffset, yOffset);
	}

	public void setDuration(int duration) {
		toast.setDuration(Toast.LENGTH_SHORT);
	}

	public void show() {
		toast.show();
	}
}
