/*
 * Returns the given context's Resources, as a static shortcut for callers that hold only a
 * Context.
 */
package com.telnotix.consts;

import android.content.Context;
import android.content.res.Resources;

public class AppResources {
	public static Resources getResources(Context context) {
		return context.getResources();
	}
}
