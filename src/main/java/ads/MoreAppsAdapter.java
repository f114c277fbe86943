/*
 * Shows the more-apps entries, each row loading its icon through Glide and opening the entry's
 * link in whatever app handles a view intent on tap. Its nested Row holder is also used by the
 * addon and subscription lists, which fill the same two views.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalranor.toolboxforminecraftpe.R;

import java.util.ArrayList;

/**
 * The more-apps row: icon and name of each app; a tap opens the app's link.
 */
public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.Row> {
    private final Activity activity;
    private final ArrayList<ToolboxItem> items;

    public MoreAppsAdapter(Activity activity, ArrayList<ToolboxItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(parent);
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        ToolboxItem item = items.get(position);
        row.name.setText(item.name);
        // Glide is tied to the activity, so pending loads stop with it.
        Glide.with(activity).load(item.icon).into(row.icon);
        row.itemView.setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link))));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A list row of layout item_row: an icon and a name.
     */
    public static final class Row extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public Row(ViewGroup parent) {
            // Inflated with attachToRoot false because the RecyclerView attaches the row itself;
            // the parent is passed only for its layout params.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false));
            icon = itemView.findViewById(R.id.row_icon);
            name = itemView.findViewById(R.id.row_name);
        }
    }
}
