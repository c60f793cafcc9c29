/*
 * Gives the app a single DebugMode, made on the first getInstance call and kept for the life of
 * the process. Each getter and setter reads or writes one key of the "debug_mode" preferences
 * through DataStorage. Nothing is cached, so a change is seen by the next read.
 */
package eu.ralravik.RalraVik_cz.utils.debug.mode;

import eu.ralravik.RalraVik_cz.storage.DataStorage;
import eu.ralravik.javalib.utils.debug.mode.DebugMode;

/**
 * Holds the app's debug mode; its switches are kept in the "debug_mode" storage, so they survive
 * a restart. Everything is off until switched on.
 */
public class DebugModeHolder {
    private static DebugMode instance;

    /**
     * Synchronized, so two threads making the first call still create only one instance.
     */
    public static synchronized DebugMode getInstance() {
        if (instance == null) {
            instance = new StoredDebugMode(new DataStorage("debug_mode"));
        }
        return instance;
    }

    private static class StoredDebugMode implements DebugMode {
        private static final String ENABLED = "ENABLED";
        private static final String FIREBASE_ANALYTICS_DEBUG = "FIREBASE_ANALYTICS_DEBUG";
        private static final String GEO_IP_OVERRIDE_ENABLED = "GEO_IP_OVERRIDE_ENABLED";
        private static final String GEO_IP_OVERRIDE = "GEO_IP_OVERRIDE";

        private final eu.ralravik.javalib.storage.DataStorage storage;

        StoredDebugMode(eu.ralravik.javalib.storage.DataStorage storage) {
            this.storage = storage;
        }

        @Override
        public boolean isEnabled() {
            // A key that was never written reads as false, which keeps every switch off by
            // default.
            return storage.getBoolean(ENABLED);
        }

        @Override
        public void setEnabled(boolean enabled) {
            storage.putBoolean(ENABLED, enabled);
        }

        @Override
        public boolean isFirebaseAnalyticsDebug() {
            return storage.getBoolean(FIREBASE_ANALYTICS_DEBUG);
        }

        @Override
        public void setFirebaseAnalyticsDebug(boolean enabled) {
            storage.putBoolean(FIREBASE_ANALYTICS_DEBUG, enabled);
        }

        @Override
        public boolean isGeoIpOverrideEnabled() {
            return storage.getBoolean(GEO_IP_OVERRIDE_ENABLED);
        }

        @Override
        public void setGeoIpOverrideEnabled(boolean enabled) {
            storage.putBoolean(GEO_IP_OVERRIDE_ENABLED, enabled);
        }

        @Override
        public String getGeoIpOverride() {
            // Null when never set or removed; returned as an empty string so callers always get a
            // string.
            String geoIp = storage.getString(GEO_IP_OVERRIDE);
            return geoIp != null ? geoIp : "";
        }

        @Override
        public void setGeoIpOverride(String geoIp) {
            // Stored as given; a null value removes the key from SharedPreferences, and the getter
            // then returns "".
            storage.putString(GEO_IP_OVERRIDE, geoIp);
        }
    }
}
