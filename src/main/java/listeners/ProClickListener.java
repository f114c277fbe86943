/*
 * Starts Subscriptions with an explicit intent from the given activity, which stays on the back
 * stack; the remove-ads listeners inherit this.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalranor.toolboxforminecraftpe.inappbilling.Subscriptions;

/**
 * Opens the subscriptions screen, where a purchase removes the ads.
 */
public class ProClickListener implements View.OnClickListener {
    private final Activity activity;

    public ProClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Subscriptions.class));
    }
}
