/*
 * Passes the tapped view to Home_Activity.toolboxHome, mirroring AddonsClickListener for the other
 * Home button.
 */
package listeners;

import android.view.View;

import com.zalranor.toolboxforminecraftpe.acitivity.Home_Activity;

/**
 * Home's Toolbox: opens the toolbox list.
 */
public final class ToolboxClickListener implements View.OnClickListener {
    private final Home_Activity activity;

    public ToolboxClickListener(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toolboxHome(view);
    }
}
