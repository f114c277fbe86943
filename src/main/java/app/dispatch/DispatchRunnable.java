/*
 * Runs one of two deferred actions, chosen by kind. Kind 0 runs a queued Runnable and then hands
 * control back to its Tracker.Token so the next queued task can start. Any other kind fills a
 * Subscriptions screen with a loaded list. target and payload are untyped and cast inside run, so
 * a caller must pass a Tracker.Token and a Runnable for kind 0, or a Subscriptions and a List for
 * every other kind, or run throws ClassCastException.
 */
package app.dispatch;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalranor.toolboxforminecraftpe.inappbilling.Subscriptions;

import adapter.SubscriptionAdapter;

import java.util.List;

/**
 * Runnable shared by two callers; {@code kind} selects which action runs.
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchRunnable(int kind, Object target,  Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;

    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Tracker.Token token = (Tracker.Token) this.target;
                Runnable task = (Runnable) this.payload;
                try {
                    task.run();
                } finally {
                    // continue with the next queued task even if this one failed
                    token.runNext();
                }
                break;
            }
            // Every kind other than 0 lands here, so an unexpected kind is also handled as a
            // subscriptions update.
            default: {
                Subscriptions subscriptions = (Subscriptions) this.target;
                List subscriptionInfo = (List) payload;
                // The loading view is hidden before the list appears, and the loaded entries are
                // appended to whatever items already holds rather than replacing it.
                subscriptions.loadingView.setVisibility(View.INVISIBLE);
                subscriptions.items.addAll(subscriptionInfo);
                // A new adapter is built on each run over the same items list, then attached after
                // the layout manager is set.
                subscriptions.adapter = new SubscriptionAdapter(subscriptions.items, subscriptions);
                subscriptions.recyclerView.setHasFixedSize(true);
                subscriptions.recyclerView.setLayoutManager(new LinearLayoutManager(subscriptions, LinearLayoutManager.VERTICAL, false));
                subscriptions.recyclerView.setAdapter(subscriptions.adapter);
                break;
            }
        }
    }
}
