package display;

/**
 * Screen measurements recorded by the splash screen.
 */
public final class DisplayHelper {
    /**
     * Screen height in pixels less the status bar.
     */
    public static int contentHeight;
}
