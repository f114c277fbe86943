/*
 * Each click starts a new thread that streams the url into a file named by the title, then returns
 * to the UI thread either to toast a failure or to start a view intent for the file through the
 * app's FileProvider authority.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Install: downloads the addon file off the main thread into the app's files under its title,
 * then hands it to the game app, which installs it, as a content uri to view.
 */
public final class InstallClickListener implements View.OnClickListener {
    private final Activity activity;
    private final String url;
    private final String title;

    public InstallClickListener(Activity activity, String url, String title) {
        this.activity = activity;
        this.url = url;
        this.title = title;
    }

    @Override
    public void onClick(View view) {
        new Thread(() -> {
            // An earlier file with the same title is overwritten.
            File file = new File(activity.getFilesDir(), title);
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // Toasts need the UI thread; a malformed url is an IOException too and lands here.
                activity.runOnUiThread(() -> Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show());
                return;
            }
            activity.runOnUiThread(() -> {
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                // The read grant lets the receiving app open the content uri without access to the
                // app's files.
                activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/octet-stream")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            });
        }).start();
    }
}
