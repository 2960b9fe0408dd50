// Stand-in for the billing client's acknowledge-purchase parameters.
package w2;

public final class AcknowledgeRequest {
    public String purchaseToken;
}
