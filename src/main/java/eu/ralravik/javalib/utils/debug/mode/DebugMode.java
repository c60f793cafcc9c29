package eu.ralravik.javalib.utils.debug.mode;

/**
 * Developer switches of the app. The overrides act only while debug mode is enabled.
 */
public interface DebugMode {
    boolean isEnabled();

    void setEnabled(boolean enabled);

    boolean isFirebaseAnalyticsDebug();

    void setFirebaseAnalyticsDebug(boolean enabled);

    boolean isGeoIpOverrideEnabled();

    void setGeoIpOverrideEnabled(boolean enabled);

    /**
     * Read only while both isEnabled and isGeoIpOverrideEnabled are true.
     */
    String getGeoIpOverride();

    void setGeoIpOverride(String geoIp);
}
