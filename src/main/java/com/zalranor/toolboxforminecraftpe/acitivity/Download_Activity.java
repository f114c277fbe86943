/*
 * Detail page for the add-on chosen in Toolbox_Activity. It reads that static selection and fills
 * in the titles, description, install label and five preview images. It wires the install, back,
 * remove-ads and guide buttons to listeners, asks for storage write permission at start, and sends
 * back navigation through AdHelper.navigate. The horizontal list of other apps is filled and shown
 * only for non-premium users.
 */
package com.zalranor.toolboxforminecraftpe.acitivity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalranor.toolboxforminecraftpe.R;
import com.zalranor.toolboxforminecraftpe.net.Addons;

import java.text.StringCharacterIterator;

import listeners.InstallClickListener;
import listeners.BackClickListener;
import listeners.RemoveAdsClickListener;
import listeners.MoreAppsClickListener;
import listeners.GuideClickListener;

import ads.AdHelper;
import ads.MoreAppsAdapter;
import ads.MoreAppsList;

import premium.PremiumChecker;

public class Download_Activity extends BaseActivity {
    /**
     * Taken from Toolbox_Activity.selectedAddon in onCreate; it must be set before this screen
     * opens, since its getters are called without a null check.
     */
    public Addons addon;
    public AdHelper adHelper;
    public TextView installText;
    public ImageView previewImage1;
    public ImageView previewImage2;
    public ImageView previewImage3;
    public ImageView previewImage4;
    public ImageView previewImage5;

    /**
     * Formats a byte count in binary units and keeps the sign; for example, 512 gives "512 B" and
     * -512 gives "-512 B".
     */
    public static String formatFileSize(long bytes) {
        long abs;
        // Math.abs(Long.MIN_VALUE) stays negative, so that one value is clamped to Long.MAX_VALUE
        // before the comparisons.
        if (bytes == Long.MIN_VALUE) {
            abs = Long.MAX_VALUE;
        } else {
            abs = Math.abs(bytes);
        }
        if (abs < 1024) {
            StringBuilder sb = new StringBuilder();
            sb.append(bytes);
            sb.append(" B");
            return sb.toString();
        }
        StringCharacterIterator stringCharacterIterator = new StringCharacterIterator("KMGTPE");
        long value = abs;
        // Each pass shifts value right by ten bits, which divides it by 1024, and moves the unit
        // letter one step along "KMGTPE", starting from K.
        for (int i = 40; i >= 0 && abs > (1152865209611504844L >> i); i -= 10) {
            value >>= 10;
            stringCharacterIterator.next();
        }
        // The final division by 1024.0 gives a one-decimal figure in the chosen unit, and
        // Long.signum puts back the sign of the input.
        return String.format("%.1f %ciB", value * Long.signum(bytes) / 1024.0d, stringCharacterIterator.current());
    }

    @Override
    public final void onBackPressed() {
        // Back goes through AdHelper with no target class and no list, while the forward calls in
        // Home_Activity pass a class.
        this.adHelper.navigate(this, null, null, true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        this.adHelper = new AdHelper(this);
        this.adHelper.load();
        this.adHelper.showBanner(this, findViewById(R.id.fl_adplaceholder));
        this.addon = Toolbox_Activity.selectedAddon;
        ((TextView) findViewById(R.id.title_download)).setText(this.addon.getTitle());
        ((TextView) findViewById(R.id.title_menu_dl)).setText(this.addon.getTitle());
        ((TextView) findViewById(R.id.text_download)).setText(this.addon.getText());
        this.installText = findViewById(R.id.title_install);
        // The size in bytes picks the unit: below 1048576 (1024 × 1024) it shows whole kilobytes,
        // otherwise whole megabytes, both truncated. For example, 500000 gives "(488KB)" and
        // 3000000 gives "(2MB)".
        long DL = this.addon.getDL();
        if (Long.compare(DL, 1048576L) < 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("Install ");
            sb.append(this.addon.getTitle_Dl());
            sb.append(" (");
            sb.append(DL / 1024);
            sb.append("KB)");
            this.installText.setText(sb.toString());
        } else if (Long.compare(DL, 1048576L) >= 0) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Install ");
            sb2.append(this.addon.getTitle_Dl());
            sb2.append(" (");
            sb2.append(DL / 1048576);
            sb2.append("MB)");
            this.installText.setText(sb2.toString());
        }
        this.previewImage1 = findViewById(R.id.img1_download);
        // Each preview loads through Glide into its own view, using that view's context.
        Glide.with(this.previewImage1.getContext()).load(this.addon.GetImg1()).into(this.previewImage1);
        this.previewImage2 = findViewById(R.id.img2_download);
        Glide.with(this.previewImage2.getContext()).load(this.addon.GetImg2()).into(this.previewImage2);
        this.previewImage3 = findViewById(R.id.img3_download);
        Glide.with(this.previewImage3.getContext()).load(this.addon.GetImg3()).into(this.previewImage3);
        this.previewImage4 = findViewById(R.id.img4_download);
        Glide.with(this.previewImage4.getContext()).load(this.addon.GetImg4()).into(this.previewImage4);
        this.previewImage5 = findViewById(R.id.img5_download);
        Glide.with(this.previewImage5.getContext()).load(this.addon.GetImg5()).into(this.previewImage5);
        // The install listener gets the install URL and the add-on's download title, both read
        // once here.
        findViewById(R.id.install_download).setOnClickListener(new InstallClickListener(this, this.addon.UrlInstalldownload(), this.addon.getTitle_Dl()));
        // Permission is asked for only when not yet granted; request code 1 links the answer to
        // onRequestPermissionsResult below.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
        findViewById(R.id.back_download).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.remove_ads_dl).setOnClickListener(new RemoveAdsClickListener(this));
        // Premium users skip this whole block, so viewMoreApps keeps the visibility the layout
        // gives it.
        if (!PremiumChecker.isPremium(this)) {
            // A missing "isShowAdsLocal" value counts as 1, so the section shows unless the stored
            // flag is set to another value.
            if (getSharedPreferences("AdsNetworkAPI", MODE_PRIVATE).getInt("isShowAdsLocal", 1) == 1) {
                if (MoreAppsList.items.size() > 0) {
                    findViewById(R.id.viewMoreApps).setVisibility(View.VISIBLE);
                    findViewById(R.id.btnMoreApps).setOnClickListener(new MoreAppsClickListener(this));
                    RecyclerView recyclerView = findViewById(R.id.recycler_view_more_app);
                    MoreAppsAdapter mAdapter = new MoreAppsAdapter(this, MoreAppsList.items);
                    // A single row laid out horizontally, so the apps scroll sideways.
                    recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(mAdapter);
                } else {
                    findViewById(R.id.viewMoreApps).setVisibility(View.GONE);
                }
            } else {
                findViewById(R.id.viewMoreApps).setVisibility(View.GONE);
            }
        }
        findViewById(R.id.guide_dl).setOnClickListener(new GuideClickListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the storage request in onCreate; an empty result, as from a cancelled
        // request, counts as denied, like any value other than PERMISSION_GRANTED.
        if (requestCode == 1 && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this, "Can not download", Toast.LENGTH_SHORT).show();
        }
    }
}
