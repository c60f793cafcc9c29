// Stands in for Google Analytics' Tracker under its short name: sends hits with its tracking id and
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

    /** enableExceptionReporting */
    public void b(boolean enabled) {
        params.put("&exr", enabled ? "1" : "0");
    }

    /** enableAutoActivityTracking */
    public void a(boolean enabled) {
        params.put("&aat", enabled ? "1" : "0");
    }

    /** setScreenName */
    public void a(String screenName) {
        params.put("&cd", screenName);
    }

    /** send: the hit with this tracker's values. */
    public void a(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(params);
        sent.putAll(hit);
        analytics.send(sent);
    }
}
