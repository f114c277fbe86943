/*
 * Re-exports the app's R.id.view_tree_view_model_store_owner value under its own class and name.
 */
package app.ids.viewmodel;

import com.zalranor.toolboxforminecraftpe.R;

public final class ViewTreeViewModelStoreOwnerId {

    public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;

}
