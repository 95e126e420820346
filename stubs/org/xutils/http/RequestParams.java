// Stand-in for xUtils3's RequestParams: url, text fields and file parts of one request.
package org.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {
	final String uri;
	final List<String[]> fields = new ArrayList<String[]>();
	final List<Object[]> files = new ArrayList<Object[]>();
	boolean multipart;

	public RequestParams(String uri) {
		this.uri = uri;
	}

	public void addBodyParameter(String name, String value) {
		fields.add(new String[] { name, value });
	}

	public void addBodyParameter(String name, File file) {
		files.add(new Object[] { name, file });
	}

	public void setMultipart(boolean multipart) {
		this.multipart = multipart;
	}

	public boolean isMultipart() {
		return multipart || !files.isEmpty();
	}
}
