/*
 * Holds one process-wide FirebaseRemoteConfig, configured once with local defaults and fetch
 * settings; classes in this package reach it through getInstance().getRemoteConfig().
 */
package eu.ralravik.RalraVik_cz.config.firebase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfig {
    private static final boolean DEVEL_MODE = false;
    public static final String GEO_IP_CONFIG_KEY = "GEO_IP";
    /**
     * Passed to fetch as the cache expiry, so a fetch within 3600 seconds of the last successful
     * one is served from the cache.
     */
    public static final int DATA_CACHE_TTL = 60 * 60; // 1 hour in seconds.
    /**
     * The client returns these values for their keys until a fetched config is activated.
     */
    private static final Map<String, Object> configDefaults = new HashMap<String, Object>() { {
        put(GEO_IP_CONFIG_KEY, "");
    }};
    /**
     * Built eagerly when the class initializes, so the Firebase client is already obtained and
     * configured when getInstance first returns.
     */
    private static RemoteConfig instance = new RemoteConfig();

    static RemoteConfig getInstance() {
        return instance;
    }

    private final FirebaseRemoteConfig remoteConfig;

    private RemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaults(configDefaults);
        remoteConfig.setConfigSettings(new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(DEVEL_MODE)
                .build());
    }

    public FirebaseRemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

}
