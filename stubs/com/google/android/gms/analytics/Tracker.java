// Stands in for Google Analytics' Tracker: sends hits with its tracking id and
// current screen name to the instance that made it.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final GoogleAnalytics analytics;
    private final Map<String, String> params = new HashMap<>();

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        params.put("&tid", trackingId);
    }

    public void enableExceptionReporting(boolean enabled) {
        params.put("&exr", enabled ? "1" : "0");
    }

    /**
     * Only stored; the real tracker then tracks activity starts itself.
     */
    public void enableAutoActivityTracking(boolean enabled) {
        params.put("&aat", enabled ? "1" : "0");
    }

    public void setScreenName(String screenName) {
        params.put("&cd", screenName);
    }

    /** The hit with this tracker's values. */
    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(params);
        sent.putAll(hit);
        analytics.send(sent);
    }
}
