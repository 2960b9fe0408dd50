package ui;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCallbacks {

	public BackCallbacks() {
	}

	/**
	 * object must be an OnBackInvokedDispatcher, or the cast throws. Keep the returned adapter,
	 * because unregisterCallback needs that same instance.
	 */
	public static OnBackInvokedCallback registerCallback(Object object, BackInvokedHandler backinvokedhandler) {
		Objects.requireNonNull(backinvokedhandler);
		BackCallbackAdapter callback = new BackCallbackAdapter(backinvokedhandler);
		((OnBackInvokedDispatcher) object).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
		return callback;
	}

	/**
	 * object1 must be the callback returned by registerCallback.
	 */
	public static void unregisterCallback(Object object, Object object1) {
		android.window.OnBackInvokedCallback onbackinvokedcallback = (android.window.OnBackInvokedCallback) object1;
		((OnBackInvokedDispatcher) object).unregisterOnBackInvokedCallback(onbackinvokedcallback);
	}

	/**
	 * This platform call exists only on API 33 and later.
	 */
	public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
		return activity.getOnBackInvokedDispatcher();
	}
}
