/*
 * Adds no code; the click handling is GuideClickListener's, built on the given activity.
 */
package listeners;

import android.app.Activity;

/**
 * The menu's guide: the same dialog as the addon page's.
 */
public final class GuideMenuClickListener extends GuideClickListener {
    public GuideMenuClickListener(Activity activity) {
        super(activity);
    }
}
