// Stands in for Google Analytics' GoogleAnalytics under its short name: makes trackers and keeps
// every hit they send, so a test can read them back with getHits.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private final List<Map<String, String>> hits = new ArrayList<>();

    /** getInstance */
    public static a_2 a(Context context) {
        return INSTANCE;
    }

    /** newTracker */
    public d a(String trackingId) {
        return new d(this, trackingId);
    }

    synchronized void send(Map<String, String> hit) {
        hits.add(hit);
    }

    /** The hits sent so far, oldest first. */
    public synchronized List<Map<String, String>> getHits() {
        return new ArrayList<>(hits);
    }
}
