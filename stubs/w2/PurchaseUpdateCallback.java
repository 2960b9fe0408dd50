// Stand-in for the billing client's purchases-updated listener.
package w2;

import java.util.List;

public interface PurchaseUpdateCallback {
    void onPurchasesUpdated(ActionResult billingResult, List purchases);
}
