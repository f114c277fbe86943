/*
 * Setting a listener replaces the view's own inset handling, so calling onApplyWindowInsets here
 * restores it and returns the insets it leaves.
 */
package listeners;

import android.view.View;
import android.view.WindowInsets;

/**
 * Lets the decor view apply the window insets as it would by default.
 */
public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }
}
