// Stand-in for the billing client's per-product purchase parameters.
package billingapi;

import androidx.appcompat.widget.b0_2;

public final class ProductParams {
    public final ProductInfo product;
    public final String offerToken;

    public ProductParams(b0_2 builder) {
        product = (ProductInfo) builder.f;
        offerToken = (String) builder.g;
    }
}
