/*
 * Forwards the click with its view to Home_Activity.addonsHome, keeping the screen's logic in the
 * activity; the listener holds the activity it was built with.
 */
package listeners;

import android.view.View;

import com.zalranor.toolboxforminecraftpe.acitivity.Home_Activity;

/**
 * Home's Addons: opens the addons list.
 */
public final class AddonsClickListener implements View.OnClickListener {
    private final Home_Activity activity;

    public AddonsClickListener(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.addonsHome(view);
    }
}
