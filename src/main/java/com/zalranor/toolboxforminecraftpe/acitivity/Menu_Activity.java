/*
 * Menu screen: shows a banner, opens a rating dialog each time it is created, and wires the
 * rating, share, policy, developer, guide, back and remove-ads buttons to listeners.
 * showRatingDialog offers a link to the store page or a cancel button. shareApp sends a plain-text
 * link to this app's store page through a chooser.
 */
package com.zalranor.toolboxforminecraftpe.acitivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zalranor.toolboxforminecraftpe.R;

import listeners.DevClickListener;
import listeners.GuideMenuClickListener;
import listeners.MenuBackClickListener;
import listeners.PolicyClickListener;
import listeners.RatingClickListener;
import listeners.RemoveAdsMenuClickListener;
import listeners.ShareClickListener;

import ads.AdHelper;

public class Menu_Activity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    public AdHelper adHelper;

    public final void showRatingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog body is the inflated rating layout with no parent; the builder places it in
        // the dialog.
        builder.setView(LayoutInflater.from(this).inflate(R.layout.ratting, null));
        builder.setTitle("Rate our app");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The dialog is cancelled before the view intent, so it is not left open behind
                // the store page.
                dialog.cancel();
                Intent viewIntent = new Intent("android.intent.action.VIEW");
                StringBuilder sb = new StringBuilder();
                sb.append("https://play.google.com/store/apps/details?id=");
                // The link is built from the running package name, so it follows whatever id the
                // app is installed under.
                sb.append(Menu_Activity.this.getPackageName());
                Uri uri = Uri.parse(sb.toString());
                viewIntent.setData(uri);
                Menu_Activity.this.startActivity(viewIntent);
            }
        });
        // Cancel only closes the dialog, through the shared listener.
        builder.setNegativeButton("Cancel", new CancelClickListener());
        builder.create().show();
    }

    @Override
    public final void onBackPressed() {
        this.adHelper.navigate(this, null, null, true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        // adHelper starts null on each new instance, so this check passes on every onCreate and
        // the helper is always built here.
        if (this.adHelper == null) {
            this.adHelper = new AdHelper(this);
            this.adHelper.load();
            this.adHelper.showBanner(this, findViewById(R.id.fl_adplaceholder));
        }
        findViewById(R.id.ratting_menu).setOnClickListener(new RatingClickListener(this));
        findViewById(R.id.share_menu).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.policy_menu).setOnClickListener(new PolicyClickListener(this));
        findViewById(R.id.dev_menu).setOnClickListener(new DevClickListener(this));
        // Runs on every creation, including after a configuration change, so the dialog appears
        // each time the menu is rebuilt.
        showRatingDialog();
        findViewById(R.id.guide_menu).setOnClickListener(new GuideMenuClickListener(this));
        findViewById(R.id.menu_back).setOnClickListener(new MenuBackClickListener(this));
        findViewById(R.id.remove_ads_menu).setOnClickListener(new RemoveAdsMenuClickListener(this));
    }

    public void shareApp(View view) {
        Intent shar = new Intent("android.intent.action.SEND");
        shar.setType("text/plain");
        StringBuilder sb = new StringBuilder();
        sb.append("https://play.google.com/store/apps/details?id=");
        sb.append(getPackageName());
        shar.putExtra("android.intent.extra.TEXT", sb.toString());
        // The chooser lets the user pick the sharing app each time instead of using a default.
        startActivity(Intent.createChooser(shar, "Share App"));
    }
}
