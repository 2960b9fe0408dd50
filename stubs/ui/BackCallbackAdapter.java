// Stand-in for the library's OnBackInvokedCallback that runs a BackInvokedHandler.
package ui;

import android.window.OnBackInvokedCallback;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final BackInvokedHandler handler;

    public BackCallbackAdapter(BackInvokedHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onBackInvoked() {
        handler.onBackInvoked();
    }
}
