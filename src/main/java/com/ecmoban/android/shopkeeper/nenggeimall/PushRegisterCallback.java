/*
 * Runs once the push client has registered the device and passes the device token to the shared
 * ShopConfigRequest instance, which TelnoTixApplication initialises before it registers.
 */
package com.ecmoban.android.shopkeeper.nenggeimall;

import com.telnotix.component.request.ShopConfigRequest;
import com.umeng.message.IUmengRegisterCallback;

/**
 * Hands the device token the push client got on registration to the shop server.
 */
class PushRegisterCallback implements IUmengRegisterCallback {
	@Override
	public void onRegistered(String deviceToken) {
		ShopConfigRequest.getInstance().setDeviceToken(deviceToken);
	}
}
