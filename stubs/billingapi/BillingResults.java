// Stand-in for the billing client's fixed results of the purchase flow (public response codes).
package billingapi;

import w2.ActionResult;
import w2.StandardResults;

public final class BillingResults {
    public static final BillingOutcome OK = StandardResults.OK;
    public static final BillingOutcome DISCONNECTED = StandardResults.SERVICE_DISCONNECTED;
    public static final BillingOutcome PRODUCT_DETAILS_UNSUPPORTED = StandardResults.PRODUCT_DETAILS_NOT_SUPPORTED;
    public static final BillingOutcome SUBSCRIPTIONS_UNSUPPORTED = new ActionResult(-2, "Subscriptions are not supported.");
    public static final BillingOutcome EXTRA_PARAMS_UNSUPPORTED = new ActionResult(-2, "Extra params are not supported.");
    public static final BillingOutcome MULTI_ITEM_UNSUPPORTED = new ActionResult(-2, "Multi-item purchases are not supported.");
    public static final BillingOutcome OFFER_TOKEN_UNSUPPORTED = new ActionResult(-2, "Offer tokens are not supported.");
    public static final BillingOutcome TIMEOUT = new ActionResult(-3, "Timed out.");
}
