// Stand-in for the ads SDK's app-open ad (not served here); see FullScreenAd.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public final class AppOpenAd extends FullScreenAd {
    /**
     * Context, request and orientation are ignored, and nothing is fetched.
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        load(adUnitId, new AppOpenAd(), callback);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
