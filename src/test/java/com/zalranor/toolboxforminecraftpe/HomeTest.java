/*
 * Checks Home_Activity's buttons, its more-apps card and the back path through Backapp_Activity.
 * The home helper writes the ad config into the AdsNetworkAPI preferences, and can add an app to
 * MoreAppsList, before launching Home. Each test can therefore choose whether ads are allowed and
 * whether there is an app to show. follow then checks which screen each click started.
 */
package com.zalranor.toolboxforminecraftpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.zalranor.toolboxforminecraftpe.acitivity.Backapp_Activity;
import com.zalranor.toolboxforminecraftpe.acitivity.Home_Activity;
import com.zalranor.toolboxforminecraftpe.acitivity.Menu_Activity;
import com.zalranor.toolboxforminecraftpe.acitivity.Toolbox_Activity;
import com.zalranor.toolboxforminecraftpe.inappbilling.Subscriptions;

import org.junit.Test;

import ads.MoreAppsList;
import ads.ToolboxItem;

public class HomeTest extends AppTestBase {
    private Home_Activity home(int isShowAdsLocal, boolean withApps) throws Exception {
        // commit writes at once, so the values are in place before Home reads them on launch;
        // isShowAdsLocal 1 allows ads and 0 turns them off.
        app.getSharedPreferences("AdsNetworkAPI", 0).edit().putInt("isShowAdsLocal", isShowAdsLocal)
                .putString("interAdmob", "interstitial-unit").putString("bannerAdmob", "banner-unit").commit();
        if (withApps) {
            // The link set here is what the card's click must open as the data of its VIEW intent.
            ToolboxItem item = new ToolboxItem();
            item.link = "https://play.google.com/store/apps/details?id=com.zalranor.skins";
            MoreAppsList.items.add(item);
        }
        Home_Activity home = launch(Home_Activity.class);
        waitFor(() -> true);
        return home;
    }

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        Home_Activity home = home(1, false);
        // The banner shows in the placeholder.
        assertEquals(View.VISIBLE, ((FrameLayout) home.findViewById(R.id.fl_adplaceholder)).getChildAt(0).getVisibility());
        home.findViewById(R.id.toolbox_home).performClick();
        // Toolbox and addons both open Toolbox_Activity; only the static selectedType tells them
        // apart: "tool" for toolbox, "" for addons.
        assertEquals("tool", Home_Activity.selectedType);
        // Each follow takes its own click's intent, so the next click is checked on its own.
        follow(Toolbox_Activity.class);
        home.findViewById(R.id.addons_home).performClick();
        assertEquals("", Home_Activity.selectedType);
        follow(Toolbox_Activity.class);
        home.findViewById(R.id.setting_home).performClick();
        follow(Menu_Activity.class);
        home.findViewById(R.id.inapp_pro).performClick();
        follow(Subscriptions.class);
    }

    @Test
    public void moreAppAdShowsOnlyWhenAllowedAndFilled() throws Exception {
        // The three homes share the preferences and the item list within this test: the second
        // call leaves one item and the third adds another, so get(0) is the first item, whose link
        // is the same.
        assertEquals(View.GONE, home(1, false).findViewById(R.id.more_app_ad_home).getVisibility());
        assertEquals(View.GONE, home(0, true).findViewById(R.id.more_app_ad_home).getVisibility());
        View ad = home(1, true).findViewById(R.id.more_app_ad_home);
        assertEquals(View.VISIBLE, ad.getVisibility());
        ad.performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(MoreAppsList.items.get(0).link, store.getDataString());
    }

    @Test
    public void backGoesToTheExitScreenWhichEndsTheTask() throws Exception {
        Home_Activity home = home(1, false);
        // Back finishes Home and starts the exit screen, which follow checks.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        Backapp_Activity exit = follow(Backapp_Activity.class);
        // open_app starts Home again, while back_app finishes the exit screen itself; a second
        // exit screen, opened directly, also finishes on back.
        exit.findViewById(R.id.click_open_app).performClick();
        follow(Home_Activity.class);
        exit.findViewById(R.id.click_back_app).performClick();
        assertTrue(exit.isFinishing());
        Backapp_Activity exit2 = launch(Backapp_Activity.class);
        exit2.onBackPressed();
        assertTrue(exit2.isFinishing());
    }
}
