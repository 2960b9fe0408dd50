// Stand-in for the billing client's buy-intent request task with extra parameters.
package billingapi;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class ExtendedBuyIntentTask implements Callable {
    public ExtendedBuyIntentTask(PlayClient client, int apiVersion, String productId, String productType, FlowParams params, Bundle extras) {
    }

    @Override
    public Object call() {
        // No billing service is ever bound here (no Play Store), so there is nothing to ask.
        return null;
    }
}
