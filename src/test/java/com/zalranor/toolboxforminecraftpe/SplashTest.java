/*
 * Covers MainSplash's start against the stub server. A good config fills the AdsNetworkAPI
 * preferences and MoreAppsList before Home opens. A missing config still opens Home, with an empty
 * list. With no network, the splash shows a message and starts nothing. The last test takes
 * MyApplication.AppOpenManager through a failed load, a load, and a show when the app returns to
 * the foreground.
 */
package com.zalranor.toolboxforminecraftpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zalranor.toolboxforminecraftpe.acitivity.Home_Activity;
import com.zalranor.toolboxforminecraftpe.acitivity.MainSplash;
import com.zalranor.toolboxforminecraftpe.net.ApiClint;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ads.MoreAppsList;
import display.DisplayHelper;

public class SplashTest extends AppTestBase {
    @Test
    public void splashLoadsConfigAndOpensHome() throws Exception {
        MainSplash splash = launch(MainSplash.class);
        waitFor(splash::isFinishing);
        follow(Home_Activity.class);
        SharedPreferences prefs = app.getSharedPreferences("AdsNetworkAPI", 0);
        // These values come from the config.json that AddonServer serves.
        assertEquals("app-open-unit", prefs.getString("reopendAdmob", null));
        assertEquals("interstitial-unit", prefs.getString("interAdmob", null));
        assertEquals(1, prefs.getInt("isShowAdsLocal", 0));
        assertEquals(2, MoreAppsList.items.size());
        assertEquals("Skin Maker", MoreAppsList.items.get(0).name);
        // The icon's "{base}" is replaced with the server's address, so it reads as server.base()
        // followed by "files/app.png".
        assertEquals(server.base() + "files/app.png", MoreAppsList.items.get(0).icon);
        assertTrue(DisplayHelper.contentHeight > 0);
    }

    @Test
    public void failedConfigLoadStillOpensHome() throws Exception {
        // With "missing/" in front, every request misses the stub server's routes and gets a 404.
        ApiClint.base_urls = server.base() + "missing/";
        MainSplash splash = launch(MainSplash.class);
        waitFor(splash::isFinishing);
        follow(Home_Activity.class);
        assertEquals(0, MoreAppsList.items.size());
    }

    @Test
    public void offlineSaysSoAndOpensNothing() throws Exception {
        // A null active network makes the device look offline to code that asks
        // ConnectivityManager.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainSplash splash = launch(MainSplash.class);
        waitFor(() -> true);
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        assertEquals("No Internet Connection!", ((TextView) splash.findViewById(R.id.tvshow)).getText().toString());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.appLoader).getVisibility());
        // Nothing was started, so there is no intent to take.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void appOpenAdShowsOnForegroundAndReloads() throws Exception {
        // The controller is kept so that the test can pause, stop and restart Home.
        ActivityController<Home_Activity> home = controller(Home_Activity.class, null);
        MyApplication.AppOpenManager manager = app.appOpenManager;
        // No unit id yet: the load on the first foreground fails and may be tried again.
        waitFor(() -> !manager.isLoadingAd);
        assertNull(manager.appOpenAd);
        app.getSharedPreferences("AdsNetworkAPI", 0).edit().putString("reopendAdmob", "app-open-unit").commit();
        // Called by hand now that the unit id is set; the stub's load posts success to the main
        // looper, which waitFor runs.
        manager.loadAd(home.get());
        waitFor(manager::isAdAvailable);
        AppOpenAd first = manager.appOpenAd;
        // Stopping Home sends the process to the background once ProcessLifecycleOwner's delay has
        // passed, which the one-second idle covers; restart and resume then count as a return to
        // the foreground.
        home.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.restart().resume();
        // Shown and dismissed: the manager dropped that ad and loaded a new one.
        waitFor(manager::isAdAvailable);
        assertNotNull(manager.appOpenAd);
        // A different object shows that the ad came from a new load, not from keeping the first
        // one.
        assertNotSame(first, manager.appOpenAd);
    }
}
