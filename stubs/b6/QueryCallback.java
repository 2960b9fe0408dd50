// Stand-in for the billing client's query listener: purchases found go to the purchase listener.
package b6;

import a0.InitMarker;

import java.util.List;

import w2.PurchaseUpdateCallback;
import w2.StandardResults;

public final class QueryCallback {
    public PurchaseUpdateCallback owner;
    public List productList;

    public QueryCallback(PurchaseUpdateCallback owner, int kind) {
        this.owner = owner;
    }

    public QueryCallback(InitMarker marker) {
    }

    public final void onResult(List purchases) {
        if (owner != null) {
            owner.onPurchasesUpdated(StandardResults.OK, purchases);
        }
    }
}
