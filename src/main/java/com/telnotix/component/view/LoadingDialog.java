/*
 * Builds a spinner and text in code, with no layout resource; create is the only way to get one.
 * The back key cancels it but a touch outside does not. show does nothing unless the dialog was
 * built on an Activity, because a dialog needs an activity window to attach to.
 */
package com.telnotix.component.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Spinner with a text, cancelable by the back key. Built on an Application context it never shows.
 */
public class LoadingDialog extends Dialog {
	private final TextView text;
	private final boolean windowed;

	private LoadingDialog(Context context) {
		super(context);
		// This is checked once, here. A wrapper around an Activity, such as a ContextThemeWrapper,
		// is not an Activity instance, so a dialog built on one never shows either.
		windowed = context instanceof Activity;
		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		// Padding is in raw pixels, not dp, so it looks smaller on dense screens.
		layout.setPadding(40, 30, 40, 30);
		layout.addView(new ProgressBar(context));
		text = new TextView(context);
		text.setPadding(30, 0, 0, 0);
		layout.addView(text);
		setContentView(layout);
		setCancelable(true);
		setCanceledOnTouchOutside(false);
	}

	public static LoadingDialog create(Context context) {
		return new LoadingDialog(context);
	}

	public void setLoadingText(String loadingText) {
		text.setText(loadingText);
	}

	@Override
	public void show() {
		if (windowed)
			super.show();
	}
}
