/*
 * Reacts to the end of a full-screen app-open ad. On dismissal, or on a failure to show, it clears
 * the manager's ad and showing flag, tells the caller's callback, then starts loading a fresh ad
 * with the stored activity.
 */
package com.zalranor.toolboxforminecraftpe;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback {

      public final MyApplication.AppOpenManager manager;
      public final MyApplication.AdCallback callback;
      public final Activity activity;

      public FullScreenCallback(Activity activity, MyApplication.AppOpenManager appOpenManager, MyApplication.AdCallback adCallback) {
         this.manager = appOpenManager;
         this.callback = adCallback;
         this.activity = activity;
      }

      @Override
      public final void onAdDismissedFullScreenContent() {
         // Clearing the ad makes isAdAvailable false, so the loadAd call below passes its check
         // and fetches a new ad; resetting isShowingAd lets showAdIfAvailable run again.
         this.manager.appOpenAd = null;
         this.manager.isShowingAd = false;
         this.callback.onDismissed();
         this.manager.loadAd(this.activity);
      }

      @Override
      public final void onAdFailedToShowFullScreenContent(AdError adError) {
         this.manager.appOpenAd = null;
         this.manager.isShowingAd = false;
         this.callback.onFailure();
         this.manager.loadAd(this.activity);
      }

      @Override
      public final void onAdShowedFullScreenContent() {
      }
   }
