/*
 * Fetches the config document on a background thread and applies it on the main thread:
 * doInBackground turns any failure into null, and onPostExecute writes the ad settings and
 * rebuilds MoreAppsList only for a non-null result. The callback runs last in every case, so the
 * splash always moves on, with the old preferences and list kept when the load failed.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.zalranor.toolboxforminecraftpe.net.ApiClint;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import listeners.SplashCallback;

/**
 * Loads the ads config and the more-apps list from the server, stores the config in the
 * "AdsNetworkAPI" preferences, then hands on to the splash callback, also when the load fails.
 */
public class ConfigLoadTask extends AsyncTask<String, Void, JSONObject> {
    private final Activity activity;
    private final SplashCallback callback;

    public ConfigLoadTask(Activity activity, SplashCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        try (InputStream in = new URL(ApiClint.base_urls + "config").openStream()) {
            // The \A delimiter makes next return the whole stream as one token; an empty body
            // throws and becomes null below.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(JSONObject json) {
        if (json != null) {
            // A config without isShowAdsLocal stores 1 for it.
            activity.getSharedPreferences("AdsNetworkAPI", Context.MODE_PRIVATE).edit()
                    .putString("reopendAdmob", json.optString("reopendAdmob"))
                    .putString("bannerAdmob", json.optString("bannerAdmob"))
                    .putString("interAdmob", json.optString("interAdmob"))
                    .putInt("isShowAdsLocal", json.optInt("isShowAdsLocal", 1))
                    .apply();
            JSONArray apps = json.optJSONArray("moreApps");
            // Cleared before refilling so a second load does not duplicate entries.
            MoreAppsList.items.clear();
            for (int i = 0; apps != null && i < apps.length(); i++) {
                ToolboxItem item = new ToolboxItem();
                item.name = apps.optJSONObject(i).optString("name");
                item.icon = apps.optJSONObject(i).optString("icon");
                item.link = apps.optJSONObject(i).optString("link");
                MoreAppsList.items.add(item);
            }
        }
        callback.onConfigLoaded();
    }
}
