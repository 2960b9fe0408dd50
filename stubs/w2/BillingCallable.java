// Stand-in for the billing client's service request task (query, product details, acknowledge).
package w2;

import java.util.concurrent.Callable;

public final class BillingCallable implements Callable {
    public BillingCallable(PlayBillingClient client, Object request, Object listener, int kind) {
    }

    @Override
    public Object call() {
        // No billing service is ever bound here (no Play Store), so there is nothing to ask.
        return null;
    }
}
