/*
 * onCreate builds the billing client with this activity as its purchase listener, then queries the
 * offers named in the subscription_ids array through a Tracker token and posts the answer to the
 * main looper as DispatchRunnable kind 1 with this activity. SubscriptionAdapter rows call
 * purchase, and the billing service reports the outcome to onPurchasesUpdated, which writes the
 * premium flag that PremiumChecker reads.
 */
package com.zalranor.toolboxforminecraftpe.inappbilling;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.zalranor.toolboxforminecraftpe.R;
import com.zalranor.toolboxforminecraftpe.acitivity.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter.SubscriptionAdapter;
import app.dispatch.DispatchRunnable;
import app.dispatch.Tracker;
import premium.PremiumChecker;

/**
 * Lists the subscription offers, asked of the billing service off the main thread and shown on
 * it; a purchase that the service confirms is recorded, which makes the user premium.
 */
public class Subscriptions extends BaseActivity implements PurchasesUpdatedListener {
    public View loadingView;
    public final ArrayList<ProductDetails> items = new ArrayList<>();
    public SubscriptionAdapter adapter;
    public RecyclerView recyclerView;
    public BillingClient billingClient;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriptions);
        this.loadingView = findViewById(R.id.subscriptions_loading);
        this.recyclerView = findViewById(R.id.subscriptions_list);
        // The listener is fixed at build time, and purchase results arrive only through it.
        this.billingClient = BillingClient.newBuilder(this).setListener(this).build();
        List<String> productIds = Arrays.asList(getResources().getStringArray(R.array.subscription_ids));
        // The billing callback may come on another thread, so its result is posted through this
        // handler before it touches views.
        Handler main = new Handler(Looper.getMainLooper());
        Tracker.newToken().execute(() -> billingClient.queryProductDetailsAsync(productIds,
                (result, offers) -> main.post(new DispatchRunnable(1, this, offers))));
    }

    public void purchase(ProductDetails offer) {
        this.billingClient.launchBillingFlow(this, offer);
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) {
            // Only an OK result with at least one purchase sets the flag; ads already loaded stay
            // until the next load or banner call checks it.
            getSharedPreferences(PremiumChecker.PREFS, 0).edit().putBoolean(PremiumChecker.KEY, true).apply();
        }
    }
}
