/*
 * Implemented by whatever wants each reply's url, raw JSON and parsed status.
 */
package com.telnotix.component.request;

import com.telnotix.hamster.model.ApiResult;

public interface ApiResponseListener {
	void notifyListeners(String url, String json, ApiResult result);
}
