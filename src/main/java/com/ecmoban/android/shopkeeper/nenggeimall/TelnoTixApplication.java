/*
 * Sets up process-wide libraries when the app starts: the image loader with its default
 * configuration, the image display helper, the shop request config and the push client.
 */
package com.ecmoban.android.shopkeeper.nenggeimall;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.telnotix.component.request.ShopConfigRequest;
import com.telnotix.util.ImageDisplayHelper;
import com.umeng.message.PushAgent;

import org.xutils.x;

public class TelnoTixApplication extends Application {
	public int merchant;
	public String actionList;

	@Override
	public void onCreate() {
		super.onCreate();
		x.Ext.init(this);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		ImageDisplayHelper.init(this);
		// This must come before push registration, because PushRegisterCallback writes the device
		// token into the ShopConfigRequest instance.
		ShopConfigRequest.init(this);
		PushAgent.getInstance(this).register(new PushRegisterCallback());
		// The handler is built on the application context, so stored messages do not depend on any
		// open screen.
		PushAgent.getInstance(this).setMessageHandler(new PushMessageHandler(this));
		PushAgent.getInstance(this).onAppStart();
	}
}
