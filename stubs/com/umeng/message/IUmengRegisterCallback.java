// Stand-in for the Umeng push SDK's registration callback: it gets the device token the push service handed out.
package com.umeng.message;

public interface IUmengRegisterCallback {
	void onRegistered(String deviceToken);
}
