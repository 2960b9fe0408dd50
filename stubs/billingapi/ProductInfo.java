// Stand-in for the billing client's product details.
package billingapi;

import org.json.JSONObject;

public class ProductInfo {
    public String productId;
    public String productType;
    public JSONObject json = new JSONObject();
    public String detailsToken = "";
    public String serializedDocId;
    public OfferDetails offerDetails;

    public final OfferDetails getOfferDetails() {
        return offerDetails;
    }

    public static final class OfferDetails {
        public String offerToken;
    }
}
