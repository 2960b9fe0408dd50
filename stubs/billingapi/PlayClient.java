// Stand-in for the billing client as the purchase flow names it. Never connected: no Play Store here.
package billingapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.b0_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import owners.Owner;

import w2.ActionResult;
import w2.PurchaseUpdateCallback;

public class PlayClient {
    public final Context context;
    public final PurchaseUpdateCallback callback;
    public final b0_2 f = new b0_2((Owner) null);
    public final String version = "stand-in";
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean supportsSubscriptions;
    public boolean supportsExtraParams;
    public boolean supportsMultiItem;
    public boolean supportsProductDetails;
    public boolean supportsOfferTokens;
    public boolean supportsPackageName;
    public boolean pendingPurchasesEnabled;
    public boolean alternativeBillingEnabled;

    public PlayClient(Context context, PurchaseUpdateCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    /**
     * Always false here, unlike the real client, which gives true once its service is connected.
     */
    public final boolean isReady() {
        // The Play Store billing service is never bound here.
        return false;
    }

    public final Future submit(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        // Not connected, so nothing is submitted.
        return null;
    }

    public final void deliverResult(BillingOutcome result) {
        callback.onPurchasesUpdated(new ActionResult(result.code, result.message), null);
    }
}
