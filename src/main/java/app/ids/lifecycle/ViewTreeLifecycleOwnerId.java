/*
 * Re-exports the app's R.id.view_tree_lifecycle_owner value under its own class and name.
 */
package app.ids.lifecycle;

import com.zalranor.toolboxforminecraftpe.R;

public final class ViewTreeLifecycleOwnerId {

    public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;

}
