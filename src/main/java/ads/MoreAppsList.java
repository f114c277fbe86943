/*
 * One static list shared by every screen; its contents change whenever ConfigLoadTask applies a
 * config.
 */
package ads;

import java.util.ArrayList;

/**
 * The more-apps list that ConfigLoadTask fills from the server.
 */
public final class MoreAppsList {
    public static final ArrayList<ToolboxItem> items = new ArrayList<>();
}
