/*
 * onConfigLoaded runs from ConfigLoadTask.onPostExecute on the main thread and passes the splash
 * activity to MainSplash.navigateHome.
 */
package listeners;

import com.zalranor.toolboxforminecraftpe.acitivity.MainSplash;

/**
 * Called by ConfigLoadTask once the config load has ended, either way.
 */
public final class SplashCallback {
    private final MainSplash activity;

    public SplashCallback(MainSplash activity) {
        this.activity = activity;
    }

    public void onConfigLoaded() {
        MainSplash.navigateHome(activity);
    }
}
