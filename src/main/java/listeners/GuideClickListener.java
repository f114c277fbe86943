/*
 * Builds a new dialog on each click from the guide_title and guide_steps resources; OK has no
 * listener, so it only closes the dialog, and GuideMenuClickListener shares all of this.
 */
package listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.zalranor.toolboxforminecraftpe.R;

/**
 * Shows the steps to install an addon in a dialog.
 */
public class GuideClickListener implements View.OnClickListener {
    private final Activity activity;

    public GuideClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(activity).setTitle(R.string.guide_title).setMessage(R.string.guide_steps)
                .setPositiveButton("OK", null).show();
    }
}
