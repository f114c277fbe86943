/*
 * Goes through Home's adHelper, so a ready interstitial shows before Menu_Activity opens; finish
 * is false, so Home stays underneath.
 */
package listeners;

import android.view.View;

import com.zalranor.toolboxforminecraftpe.acitivity.Home_Activity;
import com.zalranor.toolboxforminecraftpe.acitivity.Menu_Activity;

/**
 * Home's Setting: opens the menu.
 */
public final class SettingClickListener implements View.OnClickListener {
    private final Home_Activity activity;

    public SettingClickListener(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.adHelper.navigate(activity, Menu_Activity.class, null, false);
    }
}
