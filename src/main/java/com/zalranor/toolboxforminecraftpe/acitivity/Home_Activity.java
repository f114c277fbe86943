/*
 * Home screen: shows a banner, wires the settings, toolbox, add-ons and pro buttons to listeners,
 * and shows a more-apps button for non-premium users when ads are allowed locally and the shared
 * list is non-empty. The two public View methods set the static selectedType, then open
 * Toolbox_Activity through AdHelper.
 */
package com.zalranor.toolboxforminecraftpe.acitivity;

import android.os.Bundle;
import android.view.View;

import com.zalranor.toolboxforminecraftpe.R;

import java.util.ArrayList;

import listeners.AddonsClickListener;
import listeners.MoreAdClickListener;
import listeners.ProClickListener;
import listeners.SettingClickListener;
import listeners.ToolboxClickListener;

import ads.AdHelper;
import ads.MoreAppsList;
import ads.ToolboxItem;

import premium.PremiumChecker;

public class Home_Activity extends BaseActivity {
    /**
     * Static, so it keeps its value after this screen: addonsHome sets it to "" and toolboxHome
     * sets it to "tool".
     */
    public static String selectedType;
    public AdHelper adHelper;

    public void addonsHome(View view) {
        selectedType = "";
        ArrayList<ToolboxItem> arrayList = new ArrayList<>();
        // Forward navigation passes the target class, an empty list and false; the back path below
        // passes true and no list.
        this.adHelper.navigate(this, Toolbox_Activity.class, arrayList, false);
    }

    @Override
    public final void onBackPressed() {
        // Back from home opens the exit screen instead of closing the app directly.
        this.adHelper.navigate(this, Backapp_Activity.class, null, true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        this.adHelper = new AdHelper(this);
        this.adHelper.load();
        this.adHelper.showBanner(this, findViewById(R.id.fl_adplaceholder));
        findViewById(R.id.setting_home).setOnClickListener(new SettingClickListener(this));
        findViewById(R.id.toolbox_home).setOnClickListener(new ToolboxClickListener(this));
        findViewById(R.id.addons_home).setOnClickListener(new AddonsClickListener(this));
        // Hidden by default, so premium users and empty lists never show it.
        findViewById(R.id.more_app_ad_home).setVisibility(View.GONE);
        if (!PremiumChecker.isPremium(this)) {
            // Same two checks as in Download_Activity; a missing preference counts as 1.
            if (getSharedPreferences("AdsNetworkAPI", MODE_PRIVATE).getInt("isShowAdsLocal", 1) == 1 && MoreAppsList.items.size() > 0) {
                findViewById(R.id.more_app_ad_home).setVisibility(View.VISIBLE);
                findViewById(R.id.more_app_ad_home).setOnClickListener(new MoreAdClickListener(this));
            }
        }
        findViewById(R.id.inapp_pro).setOnClickListener(new ProClickListener(this));
    }

    public void toolboxHome(View view) {
        selectedType = "tool";
        ArrayList<ToolboxItem> arrayList = new ArrayList<>();
        this.adHelper.navigate(this, Toolbox_Activity.class, arrayList, false);
    }
}
