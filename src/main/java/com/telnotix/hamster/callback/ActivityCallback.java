/*
 * Callbacks through which work reports progress, errors and messages to a screen.
 */
package com.telnotix.hamster.callback;

public interface ActivityCallback {
	void onProgress(int percentage);

	void onError(String msg);

	void showDialog(String msg);

	void showDialog(Integer msgId);
}
