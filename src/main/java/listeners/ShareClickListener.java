/*
 * Passes the tapped view to Menu_Activity.shareApp; the listener only holds the activity it was
 * built with.
 */
package listeners;

import android.view.View;

import com.zalranor.toolboxforminecraftpe.acitivity.Menu_Activity;

/**
 * Menu's row that shares the app's store link.
 */
public final class ShareClickListener implements View.OnClickListener {
    private final Menu_Activity activity;

    public ShareClickListener(Menu_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareApp(view);
    }
}
