/*
 * Loads the admin user's info and signs out, using a token the caller passes in. Each call shows
 * the loading dialog, sends the request and then installs a cancel listener. On a successful info
 * reply, onResponse keeps the parsed AdminUser and copies its merchant and action list into the
 * shared application object. Every parsed reply then closes the dialog and notifies listeners.
 */
package com.telnotix.component.request;

import android.content.Context;

import com.telnotix.hamster.model.AdminUser;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoRequest extends BaseRequest {

	public UserInfoRequest(Context context) {
		super(context);
		requestSender.addResponseListener(this);
	}

	/**
	 * 获取用户信息
	 */
	public void loadUserInfo(String token) {

		loadingDialog.show();
		JSONObject object = new JSONObject();
		try {
			object.put("device", device.toJson());
			// The token argument is sent as given, not the inherited sessionId.
			object.put("token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requestSender.sendRequest("admin/user/userinfo", object.toString());
		loadingDialog.setOnCancelListener(new UserInfoCancelListener(this));
	}
	
	/*sign out*/
	public void signOut(String token){
		loadingDialog.show();
		JSONObject object = new JSONObject();
		try {
			object.put("device", device.toJson());
			object.put("token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requestSender.sendRequest("admin/user/signout", object.toString());
		loadingDialog.setOnCancelListener(new SignoutCancelListener(this));
	}
	

	@Override
	public void onResponse(String taskName, String responseData) {
		super.onResponse(taskName, responseData);

		try {
			JSONObject json = new JSONObject(responseData);
			LogUtil.warn("===" + taskName + "返回===" + json.toString());

			status = ApiResult.fromJson(json.optJSONObject("status"));
			JSONObject data;

            // Only the info reply is parsed further; a sign-out reply reaches listeners with its
            // status alone.
            if (taskName == "admin/user/userinfo") {
                if (status.getSucceed() == 1) {
                    data = json.optJSONObject("data");
                    userInfo = AdminUser.fromJson(data);
					// The application fields are set before notifyListeners runs, so listeners
					// already see the new merchant and action list.
					application.merchant = userInfo.getMerchant();
					application.actionList = userInfo.getActionList();
                }
            }

			closeDialog();
			notifyListeners(taskName, responseData, status);
			
		} catch (JSONException e) {
			e.printStackTrace();
			LogUtil.warn("===" + taskName + "返回===" + responseData);
			// Reached when the reply is not valid JSON; neither userInfo nor the application
			// fields change.
			showError(responseData);
		}
	}

	private ApiResult status;

	/**
	 * Stays null until the first successful info reply.
	 */
	public AdminUser userInfo;

}
