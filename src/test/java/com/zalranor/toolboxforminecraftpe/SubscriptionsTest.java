/*
 * Tests the Subscriptions screen against the billing stub. offers waits until both products are
 * listed. A purchase ends cancelled unless the test has called approvePurchasesForTest(true). In
 * that case PremiumChecker reports premium, and Home then shows no ads. The last test checks that
 * a Tracker.Token runs its tasks in order and goes on past one that throws.
 */
package com.zalranor.toolboxforminecraftpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.zalranor.toolboxforminecraftpe.acitivity.Home_Activity;
import com.zalranor.toolboxforminecraftpe.inappbilling.Subscriptions;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ads.MoreAppsList;
import ads.ToolboxItem;
import app.dispatch.Tracker;
import premium.PremiumChecker;

public class SubscriptionsTest extends AppTestBase {
    private Subscriptions offers() throws Exception {
        Subscriptions screen = launch(Subscriptions.class);
        // The stub answers the product query at once with one offer per id asked for, so two
        // laid-out rows means both offers arrived.
        waitFor(() -> screen.adapter != null && screen.recyclerView.getChildCount() == 2);
        return screen;
    }

    @Test
    public void offersShowAndAPurchaseEndsUnpaid() throws Exception {
        Subscriptions screen = offers();
        assertEquals(View.INVISIBLE, screen.loadingView.getVisibility());
        View first = screen.recyclerView.getChildAt(0);
        assertEquals("remove_ads_monthly", ((TextView) first.findViewById(R.id.row_name)).getText().toString());
        // startHost left approval off, so the stub posts USER_CANCELED with no purchases.
        first.performClick();
        waitFor(() -> true);
        assertFalse(PremiumChecker.isPremium(app));
    }

    @Test
    public void aConfirmedPurchaseRemovesTheAds() throws Exception {
        BillingClient.approvePurchasesForTest(true);
        // With approval on, the stub posts OK with one Purchase for the second row's product.
        offers().recyclerView.getChildAt(1).performClick();
        waitFor(() -> PremiumChecker.isPremium(app));
        // An app and a banner id are set so that Home would show both ads if the user were not
        // premium; their absence is therefore due to premium.
        MoreAppsList.items.add(new ToolboxItem());
        app.getSharedPreferences("AdsNetworkAPI", 0).edit().putString("bannerAdmob", "banner-unit").commit();
        Home_Activity home = launch(Home_Activity.class);
        assertEquals(View.GONE, home.findViewById(R.id.more_app_ad_home).getVisibility());
        // No child at all: no banner view was even added.
        assertEquals(0, ((FrameLayout) home.findViewById(R.id.fl_adplaceholder)).getChildCount());
    }

    @Test
    public void trackerRunsTasksInOrderAndGoesOnAfterOneThrows() throws Exception {
        List<Integer> ran = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        Tracker.Token token = Tracker.newToken();
        token.execute(() -> ran.add(1));
        token.execute(() -> {
            throw new IllegalStateException("task fails");
        });
        token.execute(() -> ran.add(3));
        // The latch task goes last, so once it counts down, the three tasks before it have had
        // their turn.
        token.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // List.of equality checks order: 1 and then 3, with the throwing task adding nothing.
        assertEquals(List.of(1, 3), ran);
    }
}
