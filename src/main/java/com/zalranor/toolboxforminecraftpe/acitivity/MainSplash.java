/*
 * Start-up screen: it hides the system bars and records the usable screen height in DisplayHelper.
 * When online, it starts ConfigLoadTask with a SplashCallback; without a connection it hides the
 * loader and shows a notice instead. navigateHome opens the home screen and finishes the splash,
 * so back does not return to it.
 */
package com.zalranor.toolboxforminecraftpe.acitivity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalranor.toolboxforminecraftpe.net.ConnectivityCheck;
import com.zalranor.toolboxforminecraftpe.MyApplication;
import com.zalranor.toolboxforminecraftpe.R;

import display.DisplayHelper;

import listeners.SplashCallback;

import ads.ConfigLoadTask;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class MainSplash extends BaseActivity {

    public static final int DEFAULT_FLAGS = 0;
    public MyApplication app;
    public static void navigateHome(MainSplash activity) {
        Intent intent = new Intent(activity, Home_Activity.class);
        intent.putExtra("from", "home");
        activity.startActivity(intent);
        activity.finish();
    }
    public LinearLayout loadingView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat insetsController;
        // Below API 30 the insets controller is built by hand from the hosting activity's window;
        // from API 30 on, ViewCompat supplies it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Walk the context chain to find the hosting activity's window
            Context context = decorView.getContext();
            while (true) {
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof Activity)) {
                        // Wrappers that are not activities are unwrapped one level at a time,
                        // until an Activity or a plain Context is reached.
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                    Window window = ((Activity) context).getWindow();
                    if (window != null) {
                        insetsController = new WindowInsetsControllerCompat(window, decorView);
                        break;
                    }
                }
                // Reached for a context that is not a wrapper, or for an activity with no window;
                // the system bars are then left as they are.
                insetsController = null;
                break;
            }
        } else {
            insetsController = ViewCompat.getWindowInsetsController(decorView);
        }
        if (insetsController != null) {
            insetsController.hide(WindowInsetsCompat.Type.systemBars());
            // Hidden bars come back briefly on a swipe and then hide again.
            insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
        setContentView(R.layout.activity_splash);
        this.app = MyApplication.instance;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Content height is the display height minus the platform status bar height, or the full
        // height if that resource is not found; for example, 2400 - 96 = 2304 pixels.
        DisplayHelper.contentHeight = displayMetrics.heightPixels - (identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0);
        this.loadingView = findViewById(R.id.viewLoading);
        this.loadingView.setVisibility(View.GONE);
        this.loadingView.setVisibility(View.VISIBLE);
        if (ConnectivityCheck.isConnected(this)) {
            // The task gets this splash, a SplashCallback bound to it and an empty argument array.
            new ConfigLoadTask(this, new SplashCallback(this)).execute(new String[0]);
        } else {
            Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_SHORT).show();
            // INVISIBLE keeps the loader's space in the layout while the text view reports the
            // missing connection.
            findViewById(R.id.appLoader).setVisibility(View.INVISIBLE);
            ( (TextView) findViewById(R.id.tvshow)).setText( "No Internet Connection!" );
        }
    }
}
