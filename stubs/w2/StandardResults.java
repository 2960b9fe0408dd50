// Stand-in for the billing client's table of fixed results (public response codes).
package w2;

public final class StandardResults {
    public static final ActionResult OK = new ActionResult(0, "");
    public static final ActionResult SERVICE_DISCONNECTED = new ActionResult(-1, "Service connection is disconnected.");
    public static final ActionResult CONNECTING = new ActionResult(5, "Client is already in the process of connecting to billing service.");
    public static final ActionResult BILLING_UNAVAILABLE = new ActionResult(3, "Billing service unavailable on device.");
    public static final ActionResult INVALID_PRODUCT_TYPE = new ActionResult(5, "Invalid product type.");
    public static final ActionResult PRODUCT_DETAILS_NOT_SUPPORTED = new ActionResult(-2, "Product details are not supported.");
    public static final ActionResult INVALID_PURCHASE_TOKEN = new ActionResult(5, "Invalid purchase token.");
    public static final ActionResult ACKNOWLEDGE_NOT_SUPPORTED = new ActionResult(-2, "Acknowledge is not supported.");
}
