// Stand-in for the billing client as the purchase screen names it; the same object as PlayClient.
package w2;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;

import androidx.appcompat.widget.b0_2;

import billingapi.PlayClient;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import owners.Owner;

public class PlayBillingClient extends PlayClient {
    public final b0_2 logger;
    public final String libraryVersion;
    public final b0_2 broadcastManager;
    // 0 disconnected, 1 connecting, 2 connected, 3 closed.
    public int connectionState;
    public ServiceConnection serviceConnection;
    public boolean productDetailsSupported;
    public boolean acknowledgeSupported;

    public PlayBillingClient(Context context, PurchaseUpdateCallback callback) {
        super(context, callback);
        logger = f;
        libraryVersion = version;
        PurchaseBroadcastReceiver receiver = new PurchaseBroadcastReceiver();
        broadcastManager = new b0_2((Owner) null);
        broadcastManager.f = this.context;
        broadcastManager.g = receiver;
        receiver.manager = broadcastManager;
    }

    public final Future executeAsync(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return submit(task, timeoutMillis, onTimeout, handler);
    }

    public final Handler getUiHandler() {
        return handler;
    }

    public final ActionResult getConnectionStateResult() {
        return StandardResults.SERVICE_DISCONNECTED;
    }
}
