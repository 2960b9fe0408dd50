// Stand-in for the billing client's result type as the purchase flow builds it.
package billingapi;

public class BillingOutcome {
    public int code;
    public String message;
}
