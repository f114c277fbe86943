// Stand-in for Play billing (not served here): an offer knows only its product id.
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;

    public ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
