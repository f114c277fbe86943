/*
 * Exercises Menu_Activity: the rating dialog it shows on start, and each menu row. next takes the
 * next started intent from the shadow application, so each click is checked against the intent it
 * started.
 */
package com.zalranor.toolboxforminecraftpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.zalranor.toolboxforminecraftpe.acitivity.Menu_Activity;
import com.zalranor.toolboxforminecraftpe.inappbilling.Subscriptions;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MenuTest extends AppTestBase {
    /**
     * The store page link that both the rating dialog and the share text carry.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.zalranor.toolboxforminecraftpe";

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void ratingDialogOpensTheStoreOrCancels() throws Exception {
        Menu_Activity menu = launch(Menu_Activity.class);
        // The rating dialog opens by itself on launch, so before any click the latest dialog is
        // that one.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !dialog.isShowing());
        // A null next intent shows that cancelling started nothing.
        assertEquals(null, next());
        menu.findViewById(R.id.ratting_menu).performClick();
        // Clicking the rating row shows a new dialog, and getLatestDialog now returns that one.
        AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !again.isShowing());
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
    }

    @Test
    public void rowsStartTheirIntentsAndBackFinishes() {
        Menu_Activity menu = launch(Menu_Activity.class);
        menu.findViewById(R.id.share_menu).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps its send intent in a chooser, so the link is in the inner intent's
        // EXTRA_TEXT.
        assertEquals(STORE, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        menu.findViewById(R.id.policy_menu).performClick();
        // Policy and developer rows open the URLs held in their string resources.
        assertEquals(menu.getString(R.string.policy_url), next().getDataString());
        menu.findViewById(R.id.dev_menu).performClick();
        assertEquals(menu.getString(R.string.dev_page), next().getDataString());
        menu.findViewById(R.id.remove_ads_menu).performClick();
        assertEquals(Subscriptions.class.getName(), next().getComponent().getClassName());
        menu.findViewById(R.id.guide_menu).performClick();
        // Guide opens a dialog rather than an activity, so there is no intent to check.
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        menu.findViewById(R.id.menu_back).performClick();
        assertTrue(menu.isFinishing());
    }
}
