/*
 * Holds app-open ad state for the whole process. It tracks the last started activity, builds an
 * AppOpenManager in onCreate, and asks that manager to show an ad each time the process comes to
 * the foreground. The manager keeps at most one loaded ad with its load time. Its isLoadingAd and
 * isShowingAd flags stop loads and shows from overlapping, and FullScreenCallback resets them
 * after each show.
 */
package com.zalranor.toolboxforminecraftpe;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Static reference set in onCreate; MainSplash reads it, and it is null before onCreate runs.
     */
    public static MyApplication instance;
    public AppOpenManager appOpenManager;
    /**
     * Last started activity, left unchanged while an ad is showing; loadAd reads the ad unit id
     * from this activity's preferences.
     */
    public Activity currentActivity;

    public final class AppOpenManager {
        public AppOpenAd appOpenAd = null;
        public boolean isLoadingAd = false;
        public boolean isShowingAd = false;
        public long loadTime = 0;

        // A loaded ad is only used within four hours of loading
        public final boolean isAdAvailable() {
            return this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000;
        }

        public final void loadAd(Context context) {
            // Both guards keep a second request from starting while one is in flight or while a
            // fresh ad is already held.
            if (!this.isLoadingAd && !isAdAvailable()) {
                this.isLoadingAd = true;
                AdRequest adRequest = new AdRequest.Builder().build();
                // The unit id is read from the "reopendAdmob" preference key; on success the
                // callback stores the ad and stamps loadTime, which isAdAvailable later compares
                // against.
                AppOpenAd.load(context, MyApplication.this.currentActivity.getSharedPreferences("AdsNetworkAPI", Context.MODE_PRIVATE).getString("reopendAdmob", ""), adRequest, 1, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure only the loading flag is cleared, so the next loadAd call may
                        // try again.
                        AppOpenManager.this.isLoadingAd = false;
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd appOpenAd) {
                        AppOpenManager.this.appOpenAd = appOpenAd;
                        AppOpenManager.this.isLoadingAd = false;
                        AppOpenManager.this.loadTime = new Date().getTime();
                    }
                });
            }
        }

        public final void showAdIfAvailable(Activity activity, AdCallback adCallback) {
            // A call while an ad is already on screen does nothing, not even a callback.
            if (!this.isShowingAd) {
                if (!isAdAvailable()) {
                    // Without a usable ad the caller is told at once, and a new load is started
                    // for next time.
                    adCallback.onFailure();
                    loadAd(activity);
                    return;
                }
                // The callback is attached before show, so a dismissal or a failure resets the
                // flag set here.
                this.appOpenAd.setFullScreenContentCallback(new FullScreenCallback(activity, this, adCallback));
                this.isShowingAd = true;
                this.appOpenAd.show(activity);
            }
        }
    }

    public interface AdCallback {
        void onDismissed();

        void onFailure();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (!this.appOpenManager.isShowingAd) {
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getDataDir();
        } else {
            getFilesDir();
        }
        instance = this;
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.appOpenManager = new AppOpenManager();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        this.appOpenManager.showAdIfAvailable(this.currentActivity, new EmptyAdCallback());
    }
}
