package ui;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCallbacks {

	public BackCallbacks() {
	}

	/**
	 * dispatcher must be an OnBackInvokedDispatcher, or the cast throws. Keep the returned adapter,
	 * because unregisterCallback needs that same instance.
	 */
	public static OnBackInvokedCallback registerCallback(Object dispatcher, BackInvokedHandler handler) {
		Objects.requireNonNull(handler);
		BackCallbackAdapter callback = new BackCallbackAdapter(handler);
		((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
		return callback;
	}

	/**
	 * callback must be the one returned by registerCallback.
	 */
	public static void unregisterCallback(Object dispatcher, Object callback) {
		((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
	}

	/**
	 * This platform call exists only on API 33 and later.
	 */
	public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
		return activity.getOnBackInvokedDispatcher();
	}
}
