// Stand-in for the billing client's request-timeout task. Never scheduled: no request is sent.
package androidx.appcompat.widget;

import w2.PlayBillingClient;

public final class j_2 implements Runnable {
    public j_2(PlayBillingClient client, Object listener, int kind) {
    }

    @Override
    public void run() {
    }
}
