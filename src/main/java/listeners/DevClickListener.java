/*
 * Builds a view intent from the dev_page string resource at click time; the system picks the app
 * that opens it, and MoreAppsClickListener reuses this behaviour.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalranor.toolboxforminecraftpe.R;

/**
 * Opens the developer's store page.
 */
public class DevClickListener implements View.OnClickListener {
    private final Activity activity;

    public DevClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.dev_page))));
    }
}
