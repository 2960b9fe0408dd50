// Stand-in for the billing client's product-query entry (one product id and its type).
package w2;

public final class ProductEntry {
    public final String productId;
    public final String productType;

    public ProductEntry(ProductEntryBuilder builder) {
        productId = builder.productId;
        productType = builder.productType;
    }
}
