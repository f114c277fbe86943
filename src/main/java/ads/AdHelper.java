/*
 * Keeps one preloaded interstitial per helper and places banners into a given frame, reading the
 * unit ids that ConfigLoadTask stored; every entry point checks PremiumChecker first, so a premium
 * user never triggers a load. load must run before navigate for an ad to appear; navigate consumes
 * the ad, and both the dismissed and the failed paths fall through to open, which starts the
 * target and may finish the caller.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

import premium.PremiumChecker;

/**
 * Banner and interstitial ads of a screen, with the unit ids from the "AdsNetworkAPI"
 * preferences; a premium user gets none. navigate shows a ready interstitial before it moves on.
 */
public class AdHelper {
    private final Activity activity;
    /**
     * Set only by the load callback and cleared by navigate; null means the next navigate opens at
     * once.
     */
    private InterstitialAd interstitialAd;

    public AdHelper(Activity activity) {
        this.activity = activity;
    }

    public void load() {
        if (!PremiumChecker.isPremium(activity)) {
            String unitId = activity.getSharedPreferences("AdsNetworkAPI", Context.MODE_PRIVATE).getString("interAdmob", "");
            // The callback only keeps a loaded ad; a failed load leaves the field as it was.
            InterstitialAd.load(activity, unitId, new AdRequest.Builder().build(), new AdLoadCallback<InterstitialAd>() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                }
            });
        }
    }

    public void showBanner(Activity activity, FrameLayout placeholder) {
        if (!PremiumChecker.isPremium(activity)) {
            AdView adView = new AdView(activity);
            adView.setAdUnitId(activity.getSharedPreferences("AdsNetworkAPI", Context.MODE_PRIVATE).getString("bannerAdmob", ""));
            // Clears the frame first so repeated calls leave a single banner in it.
            placeholder.removeAllViews();
            placeholder.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Opens target (when not null) with the list as the extra "list", and finishes the activity
     * when asked; a ready interstitial is shown first and used only once.
     */
    public void navigate(Activity from, Class<?> target, ArrayList<?> list, boolean finish) {
        InterstitialAd ad = interstitialAd;
        // Taken and cleared before showing, so one ad is shown at most once even if navigate runs
        // again meanwhile.
        interstitialAd = null;
        if (ad == null) {
            open(from, target, list, finish);
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                open(from, target, list, finish);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                open(from, target, list, finish);
            }
        });
        ad.show(from);
    }

    /**
     * With a null target, as on a back press, nothing starts and only the finish flag applies.
     */
    private static void open(Activity from, Class<?> target, ArrayList<?> list, boolean finish) {
        if (target != null) {
            Intent intent = new Intent(from, target);
            if (list != null) {
                intent.putExtra("list", list);
            }
            from.startActivity(intent);
        }
        if (finish) {
            from.finish();
        }
    }
}
