// Stand-in for xUtils3's HTTP manager: POSTs a RequestParams over HttpURLConnection on a worker thread
// (form fields, or multipart/form-data with file parts), keeps cookies in DbCookieStore, and answers the
// callback on the main thread.
package org.xutils.http;

import android.os.Handler;
import android.os.Looper;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.cookie.DbCookieStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpManager {
	private final ExecutorService pool = Executors.newCachedThreadPool();
	private final Handler main = new Handler(Looper.getMainLooper());

	public <T> Callback.Cancelable post(final RequestParams params, final Callback.CommonCallback<T> callback) {
		final Callback.Cancelable cancelable = new Callback.Cancelable() {
			volatile boolean cancelled;

			public void cancel() {
				if (cancelled) return;
				cancelled = true;
				main.post(new Runnable() {
					public void run() {
						callback.onCancelled(new Callback.CancelledException("cancelled by user"));
						callback.onFinished();
					}
				});
			}

			public boolean isCancelled() {
				return cancelled;
			}
		};
		pool.execute(new Runnable() {
			public void run() {
				Object result;
				try {
					result = execute(params);
				} catch (Throwable e) {
					result = e;
				}
				final Object outcome = result;
				main.post(new Runnable() {
					@SuppressWarnings("unchecked")
					public void run() {
						if (cancelable.isCancelled()) return;
						// Here isOnCallback is always false, and an exception thrown by onSuccess
						// escapes to the main looper. xUtils3 instead catches it and calls onError
						// with isOnCallback true.
						if (outcome instanceof Throwable) callback.onError((Throwable) outcome, false);
						else callback.onSuccess((T) outcome);
						callback.onFinished();
					}
				});
			}
		});
		return cancelable;
	}

	private String execute(RequestParams params) throws Exception {
		URI uri = new URI(params.uri);
		HttpURLConnection conn = (HttpURLConnection) new URL(params.uri).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		for (Map.Entry<String, List<String>> h : DbCookieStore.INSTANCE.manager.get(uri, conn.getRequestProperties()).entrySet())
			for (String v : h.getValue()) conn.addRequestProperty(h.getKey(), v);
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		if (params.isMultipart()) {
			String boundary = "----xu" + System.nanoTime();
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			for (String[] f : params.fields)
				body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f[0] + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n" + f[1] + "\r\n").getBytes("UTF-8"));
			for (Object[] f : params.files) {
				File file = (File) f[1];
				body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f[0] + "\"; filename=\"" + file.getName()
						+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
				body.write(Files.readAllBytes(file.toPath()));
				body.write("\r\n".getBytes("UTF-8"));
			}
			body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		} else {
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			StringBuilder sb = new StringBuilder();
			for (String[] f : params.fields)
				sb.append(sb.length() > 0 ? "&" : "").append(URLEncoder.encode(f[0], "UTF-8")).append('=').append(URLEncoder.encode(f[1], "UTF-8"));
			body.write(sb.toString().getBytes("UTF-8"));
		}
		OutputStream out = conn.getOutputStream();
		body.writeTo(out);
		out.close();
		int code = conn.getResponseCode();
		DbCookieStore.INSTANCE.manager.put(uri, conn.getHeaderFields());
		InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
		String result = "";
		if (in != null) {
			result = new String(in.readAllBytes(), "UTF-8");
			in.close();
		}
		if (code < 200 || code >= 300) throw new HttpException(code, conn.getResponseMessage(), result);
		return result;
	}
}
