/*
 * Signs an admin in and persists the result. signIn remembers the shop API URL, shows the loading
 * dialog and sends the username and password under "admin/user/signin". On a successful reply,
 * onResponse writes the user id, session id, username and shop API into the "userInfo" preferences
 * and then passes the push device token to ShopConfigRequest. Only after that is the dialog closed
 * and listeners notified, so they see the stored values.
 */
package com.telnotix.component.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.telnotix.hamster.model.AdminUser;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.UserSession;
import com.telnotix.util.LogUtil;
import com.umeng.message.ConfigStore;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInRequest extends BaseRequest {
	private SharedPreferences prefs;
	/**
	 * A single editor is created in the constructor and reused for every sign-in; its commit
	 * writes the pending changes synchronously.
	 */
	private SharedPreferences.Editor userInfoEditor;
    private ApiResult status;
    private String password;
	/**
	 * Kept from signIn so the reply handler can store the URL the user signed in against. Each new
	 * signIn call overwrites it.
	 */
	private String shopApi;
    

    public SignInRequest(Context context) {
        super(context);
        prefs = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		userInfoEditor = prefs.edit();
        requestSender.addResponseListener(this);
    }

    public void signIn(String username, String password, String apiUrl) {
        loadingDialog.show();
        this.password = password;
		this.shopApi = apiUrl;

        JSONObject params = new JSONObject();
        try {
            params.put("device", device.toJson());
            params.put("username", username);
            params.put("password", password);
           
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestSender.sendRequest("admin/user/signin", params.toString());
        loadingDialog.setOnCancelListener(new SignInCancelListener(this));
    }

    @Override
    public void onResponse(String tag, String body) {
        super.onResponse(tag, body);

        try {
            JSONObject jo = new JSONObject(body);
            LogUtil.warn("===" + tag + "返回===" + jo.toString());
            
            status = ApiResult.fromJson(jo.optJSONObject("status"));
            
            if (tag == "admin/user/signin") {
            	
            	if(status.getSucceed() == 1){
					JSONObject jData = jo.optJSONObject("data");
					// Both session and userinfo are read from the same data object, and only
					// successful replies reach this point.
					UserSession session = UserSession.fromJson(jData.optJSONObject("session"));
					AdminUser user = AdminUser.fromJson(jData.optJSONObject("userinfo"));
					
					userInfoEditor.putString("uid",session.userId);
					userInfoEditor.putString("sid",session.sessionId);
					userInfoEditor.putString("uname", user.getUsername());
					userInfoEditor.remove("password"); // no plain copy here (one from an older sign-in goes too): nothing reads it
					userInfoEditor.putString("shopapi", shopApi);
					// commit returns only after the write, so the values are in place before
					// listeners run.
					userInfoEditor.commit();
					// The push client's token goes to the shop now signed in (at start there may have been none).
					String token = ConfigStore.getInstance(context).getDeviceToken();
					// Skipped when the push client has no token yet, so ShopConfigRequest is never
					// handed an empty one.
					if (!TextUtils.isEmpty(token)) ShopConfigRequest.getInstance().setDeviceToken(token);
				}
            	
            }

            closeDialog();
            notifyListeners(tag, body, status);
        } catch (JSONException e) {
            // Non-JSON replies skip saving, closing and notifying, and the raw body goes to
            // showError.
            e.printStackTrace();
            LogUtil.warn("===" + tag + "返回===" + body);
            showError(body);
        }

    }
}
