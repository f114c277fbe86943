// Stand-in for Play billing (not served here). It answers unpaid: its offers are the products
// asked for, and a purchase flow ends cancelled with no purchase. Only a test's own call to
// approvePurchasesForTest makes a purchase flow end paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    private static boolean approvePurchases;
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static void approvePurchasesForTest(boolean approve) {
        approvePurchases = approve;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds with no checks, and the client works without startConnection, unlike Play
         * billing, whose calls fail until a connection is set up.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /** Answers on the calling thread. */
    public void queryProductDetailsAsync(List<String> productIds, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> offers = new ArrayList<>();
        for (String id : productIds) {
            offers.add(new ProductDetails(id));
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), offers);
    }

    /** The outcome reaches the listener on the main thread. */
    public BillingResult launchBillingFlow(Activity activity, ProductDetails product) {
        // The flag is read at launch, so a later change doesn't alter this flow; no purchase
        // screen opens, unlike Play billing.
        boolean paid = approvePurchases;
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(
                new BillingResult(paid ? BillingResponseCode.OK : BillingResponseCode.USER_CANCELED),
                paid ? Collections.singletonList(new Purchase()) : null));
        return new BillingResult(BillingResponseCode.OK);
    }
}
