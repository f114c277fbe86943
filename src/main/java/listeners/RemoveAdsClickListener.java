/*
 * Adds no code; ProClickListener starts the Subscriptions screen for it.
 */
package listeners;

import android.app.Activity;

/**
 * The addon page's remove-ads: opens the subscriptions screen.
 */
public final class RemoveAdsClickListener extends ProClickListener {
    public RemoveAdsClickListener(Activity activity) {
        super(activity);
    }
}
