/*
 * Adds no code; DevClickListener opens the dev_page resource for it.
 */
package listeners;

import android.app.Activity;

/**
 * The addon page's more-apps button: opens the developer's store page.
 */
public final class MoreAppsClickListener extends DevClickListener {
    public MoreAppsClickListener(Activity activity) {
        super(activity);
    }
}
