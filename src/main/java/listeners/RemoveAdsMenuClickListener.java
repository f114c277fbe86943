/*
 * Same behaviour as RemoveAdsClickListener, both inheriting ProClickListener's intent to
 * Subscriptions.
 */
package listeners;

import android.app.Activity;

/**
 * The menu's remove-ads: opens the subscriptions screen.
 */
public final class RemoveAdsMenuClickListener extends ProClickListener {
    public RemoveAdsMenuClickListener(Activity activity) {
        super(activity);
    }
}
