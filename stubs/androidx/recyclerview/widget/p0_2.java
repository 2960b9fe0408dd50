// Stand-in for the billing client's product-details query parameters.
package androidx.recyclerview.widget;

import b6.QueryCallback;

import java.util.List;

public final class p0_2 {
    public final List productList;

    public p0_2(QueryCallback builder) {
        productList = builder.productList;
    }
}
