/*
 * Binds one row per billing offer, reusing the more-apps row layout with the offer's product id as
 * its name; a tap hands that offer back to the Subscriptions screen, whose purchase starts the
 * billing flow.
 */
package adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.zalranor.toolboxforminecraftpe.inappbilling.Subscriptions;

import java.util.List;

import ads.MoreAppsAdapter;

/**
 * Lists the subscription offers; a tap starts the purchase of that offer.
 */
public class SubscriptionAdapter extends RecyclerView.Adapter<MoreAppsAdapter.Row> {
    private final List<ProductDetails> offers;
    private final Subscriptions subscriptions;

    public SubscriptionAdapter(List<ProductDetails> offers, Subscriptions subscriptions) {
        this.offers = offers;
        this.subscriptions = subscriptions;
    }

    @Override
    public MoreAppsAdapter.Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MoreAppsAdapter.Row(parent);
    }

    @Override
    public void onBindViewHolder(MoreAppsAdapter.Row row, int position) {
        ProductDetails offer = offers.get(position);
        row.name.setText(offer.getProductId());
        // The listener captures this position's offer, so a recycled row gets a fresh listener on
        // every bind.
        row.itemView.setOnClickListener(v -> subscriptions.purchase(offer));
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }
}
