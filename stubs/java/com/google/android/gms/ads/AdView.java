// Stand-in for the ads SDK's banner (not served here): a plain yellow box that says "Ad", shown
// once loadAd has a unit id to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class AdView extends TextView {
    private String adUnitId = "";

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setBackgroundColor(0xFFFFE9A8);
        setVisibility(View.GONE);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Shows or hides at once, with no request and no listener calls, unlike the SDK.
     */
    public void loadAd(AdRequest request) {
        setVisibility(adUnitId == null || adUnitId.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
