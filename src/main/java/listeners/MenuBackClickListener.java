/*
 * Adds no code; a tap calls the activity's onBackPressed through BackClickListener.
 */
package listeners;

import android.app.Activity;

/**
 * The menu's back button.
 */
public final class MenuBackClickListener extends BackClickListener {
    public MenuBackClickListener(Activity activity) {
        super(activity);
    }
}
