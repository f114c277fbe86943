/*
 * Delegates to Menu_Activity.showRatingDialog, so the dialog itself is built by the activity; the
 * listener only holds it.
 */
package listeners;

import android.view.View;

import com.zalranor.toolboxforminecraftpe.acitivity.Menu_Activity;

/**
 * Menu's row that shows the rating dialog again.
 */
public final class RatingClickListener implements View.OnClickListener {
    private final Menu_Activity activity;

    public RatingClickListener(Menu_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showRatingDialog();
    }
}
