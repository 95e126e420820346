// Stand-in for xUtils3's callback types: only the members this app calls.
package org.xutils.common;

public interface Callback {
	interface CommonCallback<T> extends Callback {
		void onSuccess(T result);

		void onError(Throwable ex, boolean isOnCallback);

		void onCancelled(CancelledException cex);

		void onFinished();
	}

	interface Cancelable {
		void cancel();

		boolean isCancelled();
	}

	class CancelledException extends RuntimeException {
		public CancelledException(String detailMessage) {
			super(detailMessage);
		}
	}
}
