// Stands in for Firebase remote config (FirebaseRemoteConfig). It keeps the
// defaults it is given; fetch copies the values of the remote config server, which a test sets
// with setRemoteValues (none set: the server cannot be reached and the fetch fails); a fetch within
// the cache lifetime of the last successful one is served from the cache; activate makes the last
// fetched values the ones read, over the defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static Map<String, String> remoteValues;

    private final Map<String, Object> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();
    private long lastFetchMillis = -1;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    /** Sets the server's values (null: unreachable) and forgets the cached fetch, as on a new install. */
    public static synchronized void setRemoteValues(Map<String, String> values) {
        remoteValues = values == null ? null : new HashMap<>(values);
        INSTANCE.lastFetchMillis = -1;
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void setDefaults(Map<String, Object> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        // The settings are stored but never read, so developer mode changes no fetch here, unlike
        // Firebase, where it lifts fetch throttling.
        this.settings = settings;
    }

    /** Served from the cache when the last successful fetch is younger than cacheSeconds. */
    public Task<Void> fetch(long cacheSeconds) {
        synchronized (FirebaseRemoteConfig.class) {
            synchronized (this) {
                long now = System.currentTimeMillis();
                if (lastFetchMillis >= 0 && now - lastFetchMillis < cacheSeconds * 1000) {
                    return new Task<>(true);
                }
                if (remoteValues == null) {
                    return new Task<>(false);
                }
                fetched = new HashMap<>(remoteValues);
                lastFetchMillis = now;
                return new Task<>(true);
            }
        }
    }

    /** True when fetched values were made active. */
    public synchronized boolean activateFetched() {
        if (fetched == null) return false;
        active = fetched;
        fetched = null;
        return true;
    }

    /** The active value, else the default, else "". */
    public synchronized String getString(String key) {
        if (active.containsKey(key)) return active.get(key);
        Object value = defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
