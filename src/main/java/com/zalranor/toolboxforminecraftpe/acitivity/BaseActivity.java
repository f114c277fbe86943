/*
 * Common window setup for the app's screens. Each subclass shown calls super.onCreate first, which
 * installs an insets listener on the decor view, asks for a new insets pass, tints the status bar,
 * drops the title and sets the window to full screen.
 */
package com.zalranor.toolboxforminecraftpe.acitivity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.zalranor.toolboxforminecraftpe.R;

import listeners.WindowInsetsListener;

public class BaseActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setOnApplyWindowInsetsListener(new WindowInsetsListener());
        // Asking for insets right away makes the new listener run without waiting for the next
        // layout change.
        ViewCompat.requestApplyInsets(decorView);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.purple_500));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN is passed as both value and mask.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
