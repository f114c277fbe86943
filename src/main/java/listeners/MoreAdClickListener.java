/*
 * Reads the first entry at the moment of the tap, so it opens whatever link ConfigLoadTask last
 * stored; the list must hold at least one entry by then.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ads.MoreAppsList;

/**
 * Home's more-app ad: opens the store page of the first app of the more-apps list.
 */
public final class MoreAdClickListener implements View.OnClickListener {
    private final Activity activity;

    public MoreAdClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MoreAppsList.items.get(0).link)));
    }
}
