/*
 * Exit screen with a banner ad and two choices: reopen the home screen, or close the whole task
 * with finishAffinity. The back key also closes the task, after the default back handling runs.
 */
package com.zalranor.toolboxforminecraftpe.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalranor.toolboxforminecraftpe.R;

import ads.AdHelper;

public class Backapp_Activity extends BaseActivity {
    public AdHelper adHelper;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finishAffinity();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backapp);
        // The helper runs load before showBanner places a banner in the fl_adplaceholder view.
        adHelper = new AdHelper(this);
        adHelper.load();
        adHelper.showBanner(this, findViewById(R.id.fl_adplaceholder));

        findViewById(R.id.click_open_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new home screen on top without finishing this one.
                startActivity(new Intent(Backapp_Activity.this, Home_Activity.class));
            }
        });

        findViewById(R.id.click_back_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });
    }

}
