// Stands in for Crashlytics: keeps the custom keys set and the lines logged,
// so a test can read them back.
package com.crashlytics.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Crashlytics {
    private static final Map<String, String> keys = new HashMap<>();
    private static final List<String> log = new ArrayList<>();

    private Crashlytics() {
    }

    public static void setInt(String key, int value) {
        setString(key, Integer.toString(value));
    }

    public static synchronized void setString(String key, String value) {
        keys.put(key, value);
    }

    public static synchronized void log(String message) {
        log.add(message);
    }

    /** Kept as a log line. */
    public static void logException(Throwable throwable) {
        log(String.valueOf(throwable));
    }

    public static synchronized Map<String, String> getKeys() {
        return new HashMap<>(keys);
    }

    public static synchronized List<String> getLog() {
        return new ArrayList<>(log);
    }
}
