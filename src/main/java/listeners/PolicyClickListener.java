/*
 * Resolves the policy_url string when clicked and hands it to the system as a view intent, so
 * whichever app handles that address opens it.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalranor.toolboxforminecraftpe.R;

/**
 * Opens the privacy policy page.
 */
public final class PolicyClickListener implements View.OnClickListener {
    private final Activity activity;

    public PolicyClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.policy_url))));
    }
}
