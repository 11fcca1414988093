// Stand-in for Firebase Remote Config (Google's servers can't be had here): it fetches the
// values as JSON from the news server stand-in, at the app's base_url string resource plus
// "remote_config". Only the members the app calls.
package com.google.firebase.remoteconfig;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;
    private volatile JSONObject activeValues = new JSONObject();
    private final Executor executor = Executors.newSingleThreadExecutor();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Takes the app's settings; this stand-in fetches on every call, whatever the interval.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Fetches the values and makes them the active ones; fails when the server can't be reached.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            int id = app.getResources().getIdentifier("base_url", "string", app.getPackageName());
            HttpURLConnection connection = (HttpURLConnection) new URL(app.getString(id) + "remote_config").openConnection();
            try (InputStream in = connection.getInputStream()) {
                activeValues = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } finally {
                connection.disconnect();
            }
            return true;
        });
    }

    /**
     * The active value of a key, 0 when it has none.
     */
    public long getLong(String key) {
        return activeValues.optLong(key, 0);
    }
}
