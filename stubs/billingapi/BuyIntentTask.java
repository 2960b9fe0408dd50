// Stand-in for the billing client's buy-intent request task.
package billingapi;

import java.util.concurrent.Callable;

public final class BuyIntentTask implements Callable {
    public BuyIntentTask(PlayClient client, String productId, String productType, int apiVersion) {
    }

    @Override
    public Object call() {
        // No billing service is ever bound here (no Play Store), so there is nothing to ask.
        return null;
    }
}
