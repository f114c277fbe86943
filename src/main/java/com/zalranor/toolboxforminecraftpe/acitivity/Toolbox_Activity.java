/*
 * Builds the addon list screen: onCreate preloads an interstitial, requests the addons for the
 * type Home_Activity set, and on the main thread either fills the list or writes the reason into
 * the message view. A row tap stores the addon in the static selectedAddon and then goes through
 * AdHelper.navigate, so a ready interstitial shows before Download_Activity opens; back goes
 * through the same helper with no target.
 */
package com.zalranor.toolboxforminecraftpe.acitivity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalranor.toolboxforminecraftpe.R;
import com.zalranor.toolboxforminecraftpe.net.Addons;
import com.zalranor.toolboxforminecraftpe.net.ApiClint;

import java.util.List;

import ads.AdHelper;
import ads.MoreAppsAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the first page of the server's addons of Home_Activity.selectedType; a tap opens the
 * addon page on that addon.
 */
public class Toolbox_Activity extends BaseActivity {
    /**
     * Set on a tap, just before Download_Activity opens; Download_Activity reads it.
     */
    public static Addons selectedAddon;
    /**
     * Created and loaded in onCreate; row taps use it too, so every navigation from here can show
     * the one preloaded interstitial.
     */
    public AdHelper adHelper;
    public TextView message;
    public RecyclerView list;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbox);
        this.adHelper = new AdHelper(this);
        this.adHelper.load();
        this.message = findViewById(R.id.toolbox_message);
        this.list = findViewById(R.id.toolbox_list);
        this.list.setLayoutManager(new LinearLayoutManager(this));
        // selectedType is read once here, so it must be set before launch; later changes do not
        // refresh the list.
        ApiClint.apiInterface().getAddons(Home_Activity.selectedType, 1, 20, "download").enqueue(new Callback<List<Addons>>() {
            // Retrofit may answer on a background thread; the views change on the main thread.
            @Override
            public void onResponse(Call<List<Addons>> call, Response<List<Addons>> response) {
                runOnUiThread(() -> {
                    if (response.isSuccessful() && response.body() != null) {
                        message.setVisibility(View.GONE);
                        list.setAdapter(new AddonAdapter(response.body()));
                    } else {
                        // The message stays visible with the status, e.g. a 404 gives "Could not
                        // load the addons (HTTP 404)".
                        message.setText("Could not load the addons (HTTP " + response.code() + ")");
                    }
                });
            }

            @Override
            public void onFailure(Call<List<Addons>> call, Throwable t) {
                runOnUiThread(() -> message.setText("Could not load the addons: " + t.getMessage()));
            }
        });
    }

    @Override
    public final void onBackPressed() {
        // No target and finish true: a ready interstitial shows, then the screen closes.
        this.adHelper.navigate(this, null, null, true);
    }

    /**
     * An inner class so row taps can reach adHelper and this activity.
     */
    private final class AddonAdapter extends RecyclerView.Adapter<MoreAppsAdapter.Row> {
        private final List<Addons> addons;

        AddonAdapter(List<Addons> addons) {
            this.addons = addons;
        }

        @Override
        public MoreAppsAdapter.Row onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MoreAppsAdapter.Row(parent);
        }

        @Override
        public void onBindViewHolder(MoreAppsAdapter.Row row, int position) {
            Addons addon = addons.get(position);
            row.name.setText(addon.getTitle());
            Glide.with(Toolbox_Activity.this).load(addon.GetImg1()).into(row.icon);
            row.itemView.setOnClickListener(v -> {
                // Stored before navigate, so it is already set whenever Download_Activity is
                // created, also after an interstitial.
                selectedAddon = addon;
                adHelper.navigate(Toolbox_Activity.this, Download_Activity.class, null, false);
            });
        }

        @Override
        public int getItemCount() {
            return addons.size();
        }
    }
}
