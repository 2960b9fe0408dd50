// Stand-in for the billing client's result type (response code `a`, debug message `b`).
package w2;

import billingapi.BillingOutcome;

public class g_2 extends BillingOutcome {
    public final int a;
    public final String b;

    public g_2(int a, String b) {
        this.a = a;
        this.b = b;
        code = a;
        message = b;
    }
}
