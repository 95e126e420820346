/*
 * Callback for an xUtils download of a File: success and failure each pass a fixed warning to
 * LogUtil, a cancel shows a long "cancelled" Toast on the application context, and the finish step
 * does nothing.
 */
package com.telnotix.util;

import android.widget.Toast;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.x;

class AdImageDownloadCallback implements Callback.CommonCallback<File> {
    final ApiClient client;
    AdImageDownloadCallback(ApiClient client) {
        this.client = client;
    }
    @Override
    public void onSuccess(File file) {
    	LogUtil.warn("===============下载ADpic图片成功");
        }

	@Override
	public void onError(Throwable ex, boolean isOnCallback) {
		LogUtil.warn("===============下载ADpic图片失败");
	}

	@Override
	public void onCancelled(Callback.CancelledException cex) {
		Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public void onFinished() {
	}
}
