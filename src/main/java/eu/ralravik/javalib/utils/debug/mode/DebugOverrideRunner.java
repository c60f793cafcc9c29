package eu.ralravik.javalib.utils.debug.mode;

/**
 * Applies the debug mode overrides to values on their way to the app. With debug mode off every
 * value passes unchanged.
 */
public class DebugOverrideRunner {
    private final DebugMode debugMode;
    private final DcpUrlOverride dcpUrlOverride = new DcpUrlOverride();

    public DebugOverrideRunner(DebugMode debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * In debug mode the data servers are swapped for their development (dcp) servers.
     */
    public String overrideUrl(String url) {
        // isEnabled is read on every call, so turning debug mode on or off acts at once.
        if (debugMode.isEnabled()) {
            return dcpUrlOverride.override(url);
        }
        return url;
    }

    public String overrideGeoIp(String geoIp) {
        // Both switches are needed. The override value is returned as it is, even when null.
        if (debugMode.isEnabled() && debugMode.isGeoIpOverrideEnabled()) {
            return debugMode.getGeoIpOverride();
        }
        return geoIp;
    }
}
