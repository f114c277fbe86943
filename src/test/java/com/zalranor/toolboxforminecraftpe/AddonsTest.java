/*
 * Drives the addon flow against the test server through AppTestBase's launch, follow and waitFor
 * helpers: listing by type, reporting HTTP and connection failures, opening an addon page and
 * installing from it, and the page's variants. The last two tests check the Addons getters'
 * fallbacks and Download_Activity.formatFileSize directly, without launching a screen.
 */
package com.zalranor.toolboxforminecraftpe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalranor.toolboxforminecraftpe.acitivity.Download_Activity;
import com.zalranor.toolboxforminecraftpe.acitivity.Home_Activity;
import com.zalranor.toolboxforminecraftpe.acitivity.Toolbox_Activity;
import com.zalranor.toolboxforminecraftpe.net.Addons;
import com.zalranor.toolboxforminecraftpe.net.ApiClint;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import ads.MoreAppsList;
import ads.ToolboxItem;

public class AddonsTest extends AppTestBase {
    private RecyclerView list(String type) throws Exception {
        // Set before launch because Toolbox_Activity reads it once in onCreate; the wait covers
        // the asynchronous request.
        Home_Activity.selectedType = type;
        RecyclerView list = launch(Toolbox_Activity.class).findViewById(R.id.toolbox_list);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    private static String row(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.row_name)).getText().toString();
    }

    private static String text(Download_Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheServersAddonsOfTheSelectedType() throws Exception {
        RecyclerView tools = list("tool");
        assertEquals(1, tools.getAdapter().getItemCount());
        assertEquals("Builder Tools", row(tools, 0));
        // A second launch with another type gives three rows in server order, checking that the
        // type reaches the request.
        RecyclerView all = list("");
        assertEquals(3, all.getAdapter().getItemCount());
        assertEquals("Castle Pack", row(all, 0));
        assertEquals("Garden Blocks", row(all, 1));
    }

    @Test
    public void failedRequestIsSaid() throws Exception {
        // The server answers 404 for a path it lacks, so the HTTP branch writes its status.
        ApiClint.base_urls = server.base() + "missing/";
        TextView message = launch(Toolbox_Activity.class).findViewById(R.id.toolbox_message);
        waitFor(() -> message.getText().toString().equals("Could not load the addons (HTTP 404)"));
        // An unreachable address makes the call fail, so only onFailure's prefix is matched, not
        // its varying reason.
        ApiClint.base_urls = "http://127.0.0.1:1/";
        TextView offline = launch(Toolbox_Activity.class).findViewById(R.id.toolbox_message);
        waitFor(() -> offline.getText().toString().startsWith("Could not load the addons: "));
    }

    @Test
    public void tapOpensTheAddonPageWhichInstalls() throws Exception {
        // One more-apps entry makes the page's more-apps list hold exactly one row, whose click
        // should open this link.
        ToolboxItem more = new ToolboxItem();
        more.link = "https://play.google.com/store/apps/details?id=com.zalranor.skins";
        MoreAppsList.items.add(more);
        list("").getChildAt(0).performClick();
        assertEquals("Castle Pack", Toolbox_Activity.selectedAddon.getTitle());
        Download_Activity page = follow(Download_Activity.class);
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        // Pops one started intent so the later getNextStartedActivity calls read the clicks'
        // intents.
        shadowOf(app).getNextStartedActivity();
        assertEquals("Castle Pack", text(page, R.id.title_download));
        assertEquals("A stone castle with towers, gates and a great hall.", text(page, R.id.text_download));
        assertEquals("Install castle.mcaddon (19KB)", text(page, R.id.title_install));
        // Images load asynchronously through Glide, so the test waits for each drawable.
        for (int id : new int[] {R.id.img1_download, R.id.img5_download}) {
            waitFor(() -> ((ImageView) page.findViewById(id)).getDrawable() != null);
        }
        assertEquals(View.VISIBLE, page.findViewById(R.id.viewMoreApps).getVisibility());
        RecyclerView moreApps = page.findViewById(R.id.recycler_view_more_app);
        assertEquals(1, moreApps.getAdapter().getItemCount());
        moreApps.getChildAt(0).performClick();
        assertEquals(more.link, shadowOf(app).getNextStartedActivity().getDataString());
        page.findViewById(R.id.btnMoreApps).performClick();
        assertEquals(page.getString(R.string.dev_page), shadowOf(app).getNextStartedActivity().getDataString());

        page.findViewById(R.id.install_download).performClick();
        // The download runs on its own thread; the intent appears only after it finishes.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content://com.zalranor.toolboxforminecraftpe.provider/addons/castle.mcaddon", install.getDataString());
        // The downloaded file must match the server's file byte for byte.
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/server/data/files/castle.mcaddon")),
                Files.readAllBytes(new File(page.getFilesDir(), "castle.mcaddon").toPath()));

        // -1 is PackageManager.PERMISSION_DENIED; a refused storage permission must toast.
        page.onRequestPermissionsResult(1, new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[] {-1});
        assertEquals("Can not download", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageSaysMegabytesHidesMoreAppsWhenNotAllowedAndSaysAFailedDownload() throws Exception {
        // Gson's default leniency accepts the single quotes and unquoted names.
        Toolbox_Activity.selectedAddon = new Gson().fromJson(
                "{title: 'Big', downloads: [{url: '" + server.base() + "files/none.mcaddon', length: 5000000, title: 'big.mcaddon'}]}", Addons.class);
        MoreAppsList.items.add(new ToolboxItem());
        // commit writes synchronously, before the page is launched.
        app.getSharedPreferences("AdsNetworkAPI", 0).edit().putInt("isShowAdsLocal", 0).commit();
        Download_Activity page = launch(Download_Activity.class);
        // 5000000 bytes is about 4.77 MiB and shows as 4MB, whole megabytes rounded down.
        assertEquals("Install big.mcaddon (4MB)", text(page, R.id.title_install));
        // isShowAdsLocal 0 hides the more-apps section even though the list has an entry.
        assertEquals(View.GONE, page.findViewById(R.id.viewMoreApps).getVisibility());
        page.findViewById(R.id.install_download).performClick();
        // The file is absent on the server, so the download fails and the listener toasts.
        waitFor(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addonGettersFallBack() {
        Gson gson = new Gson();
        // An empty title falls back to "Addons", as do the other text and image getters; GetImg2
        // uses "addon" and getDL gives 10000 with no downloads.
        Addons none = gson.fromJson("{title: ''}", Addons.class);
        assertEquals("Addons", none.getTitle());
        assertEquals("Addons", none.getText());
        assertEquals("Addons", none.GetImg1());
        assertEquals("addon", none.GetImg2());
        assertEquals("Addons", none.UrlInstalldownload());
        assertEquals(10000L, none.getDL());
        // A length of 0 also gives 10000, and a download with no title falls back.
        Addons one = gson.fromJson("{images: [{url: 'a'}], downloads: [{length: 0}]}", Addons.class);
        assertEquals("a", one.GetImg5());
        assertEquals("Addons", one.getTitle_Dl());
        assertEquals(10000L, one.getDL());
        // Five entries without url: GetImg1 falls back to "Addons", GetImg3 to "addons"; a
        // one-entry list gives GetImg4 its fallback.
        Addons holes = gson.fromJson("{images: [{}, {}, {}, {}, {}]}", Addons.class);
        assertEquals("Addons", holes.GetImg1());
        assertEquals("addons", holes.GetImg3());
        Addons shortList = gson.fromJson("{images: [{}]}", Addons.class);
        assertEquals("Addons", shortList.GetImg4());
    }

    @Test
    public void formatFileSizeRules() {
        // Sizes under 1024 stay in bytes with their sign; from 1024 up they divide by powers of
        // 1024 with one decimal, e.g. 1536 / 1024 = 1.5 KiB.
        assertEquals("0 B", Download_Activity.formatFileSize(0));
        assertEquals("-500 B", Download_Activity.formatFileSize(-500));
        assertEquals("1023 B", Download_Activity.formatFileSize(1023));
        assertEquals("1.0 KiB", Download_Activity.formatFileSize(1024));
        assertEquals("1.5 KiB", Download_Activity.formatFileSize(1536));
        assertEquals("-1.5 KiB", Download_Activity.formatFileSize(-1536));
        assertEquals("1.0 MiB", Download_Activity.formatFileSize(1048576));
        assertEquals("1.0 GiB", Download_Activity.formatFileSize(1L << 30));
        // Both extremes of long give 8.0 EiB, so negating Long.MIN_VALUE must not overflow.
        assertEquals("8.0 EiB", Download_Activity.formatFileSize(Long.MAX_VALUE));
        assertEquals("-8.0 EiB", Download_Activity.formatFileSize(Long.MIN_VALUE));
    }
}
