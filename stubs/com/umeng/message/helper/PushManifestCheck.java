// Stand-in for the Umeng push SDK's manifest check (no registry serves the push SDK): the stand-in client needs
// none of the SDK's push components, but once an app declares any of them, each one missing is named in its toast.
package com.umeng.message.helper;

import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class PushManifestCheck {
	public static void check(Context context) {
		ArrayList<String> declared = new ArrayList<String>();
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_RECEIVERS | PackageManager.GET_SERVICES);
			for (ComponentInfo[] components : new ComponentInfo[][] {info.receivers, info.services})
				for (int i = 0; components != null && i < components.length; i++)
					if (components[i].name.startsWith("com.umeng.") || components[i].name.startsWith("com.taobao.") || components[i].name.startsWith("org.android.agoo."))
						declared.add(components[i].name.substring(components[i].name.lastIndexOf('.') + 1));
		} catch (PackageManager.NameNotFoundException e) {
			return;
		}
		if (declared.isEmpty())
			return;
		Handler main = new Handler(Looper.getMainLooper());
		if (!declared.contains("BootBroadcastReceiver"))
			main.post(new BootReceiverToastTask(context));
		if (!declared.contains("AgooCommondReceiver"))
			main.post(new CommandReceiverToastTask(context));
		if (!declared.contains("UmengIntentService"))
			main.post(new IntentServiceToastTask(context));
		if (!declared.contains("KernelService"))
			main.post(new KernelServiceToastTask(context));
		if (!declared.contains("NotificationProxyBroadcastReceiver"))
			main.post(new ProxyReceiverToastTask(context));
	}
}
