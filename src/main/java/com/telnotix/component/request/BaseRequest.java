/*
 * Base class for the request classes. The constructor builds an ApiClient and a loading dialog,
 * reads the stored session id from the "userInfo" preferences, fills the shared DEVICE instance
 * when any of its id fields is empty, and hands itself to the client as a response listener.
 * Subclasses override onResponse to parse a reply, then call closeDialog and notifyListeners,
 * which passes the url, the raw JSON and the status on to every attached listener.
 */
package com.telnotix.component.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;

import com.telnotix.component.view.LoadingDialog;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.consts.AppResources;
import com.telnotix.hamster.callback.ResponseListenerHost;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.DEVICE;
import com.telnotix.util.ApiClient;
import com.telnotix.util.DeviceIdUtil;
import com.telnotix.util.LogUtil;
import com.ecmoban.android.shopkeeper.nenggeimall.TelnoTixApplication;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

public class BaseRequest implements ApiResponseListener, ResponseCallback, ResponseListenerHost {
	protected Context context;
	public ApiClient requestSender;
	public Resources resources;
	public LoadingDialog loadingDialog;
	public DEVICE device;
	/**
	 * Attached listeners, kept free of duplicates by attach and called in attach order by
	 * notifyListeners.
	 */
	protected ArrayList<ApiResponseListener> listeners = new ArrayList<ApiResponseListener>();

	protected SharedPreferences preferences;
	public SharedPreferences.Editor editor;

	public String sessionId;

	public TelnoTixApplication application;

	public BaseRequest(Context context) {
		this.context = context;
		this.resources = AppResources.getResources(context);
		this.requestSender = new ApiClient();
		this.loadingDialog = LoadingDialog.create(context);
		this.loadingDialog.setLoadingText(resources.getString(R.string.loading));
		this.preferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		this.editor = preferences.edit();
		// Read once here and empty when no "sid" is stored, so later writes to the preferences are
		// not seen by this instance.
		this.sessionId = preferences.getString("sid", "");
		application = (TelnoTixApplication) context.getApplicationContext();
		device = DEVICE.getInstance();
		// The three fields are set together whenever any one of them is empty, so a partly filled
		// DEVICE gets all three replaced.
		if (TextUtils.isEmpty(device.getUdid()) || TextUtils.isEmpty(device.getClient()) || TextUtils.isEmpty(device.getCode())) {
			device.setUdid(DeviceIdUtil.getUdid(this.context));
			device.setClient("android");
			device.setCode("5001");
		}
		requestSender.addResponseListener(this);
	}

	public void showError(String error) {
		// Closing the spinner first keeps it from staying up behind the message.
		closeDialog();
		MessageDialog dialog = new MessageDialog(context, "数据好像走丢了呢");
		dialog.setGravity(Gravity.CENTER, 0, 0);
		dialog.show();
	}

	@Override
	public void onResponse(String url, String json) {

	}

	public void closeDialog() {
		LogUtil.debug("===closeDialog===");

		// Exceptions from dismiss are printed and swallowed, so callers carry on to
		// notifyListeners.
		try {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void attach(ApiResponseListener listener) {
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	@Override
	public void detach(ApiResponseListener listener) {
		listeners.remove(listener);
	}

	@Override
	public void release() {
		listeners.clear();
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		// A listener must not attach or detach during this loop, because the ArrayList iterator
		// would then throw ConcurrentModificationException.
		for (ApiResponseListener listener : listeners) {
			listener.notifyListeners(url, json, result);
		}
	}

}
