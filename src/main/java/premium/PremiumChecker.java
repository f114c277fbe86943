/*
 * Reads the flag that Subscriptions writes under PREFS and KEY in private mode 0; a user with no
 * recorded purchase gets false.
 */
package premium;

import android.content.Context;

/**
 * A premium user is one whose purchase Subscriptions has recorded; such a user sees no ads.
 */
public final class PremiumChecker {
    public static final String PREFS = "premium";
    public static final String KEY = "isPremium";

    public static boolean isPremium(Context context) {
        return context.getSharedPreferences(PREFS, 0).getBoolean(KEY, false);
    }
}
