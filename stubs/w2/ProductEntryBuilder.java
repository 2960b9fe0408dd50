// Stand-in for the billing client's product-query entry builder.
package w2;

public final class ProductEntryBuilder {
    public String productId;
    public String productType;

    public ProductEntryBuilder(int unused) {
    }
}
