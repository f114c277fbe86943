/*
 * Calls the activity's onBackPressed, so an override there, such as one showing an interstitial
 * first, also runs for the button.
 */
package listeners;

import android.app.Activity;
import android.view.View;

/**
 * A back button: does what the system back does on that screen.
 */
public class BackClickListener implements View.OnClickListener {
    private final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
