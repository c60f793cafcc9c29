// Stands in for Crashlytics under its short name: keeps the custom keys set and the lines logged,
// so a test can read them back.
package com.a.a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class a_2 {
    private static final Map<String, String> keys = new HashMap<>();
    private static final List<String> log = new ArrayList<>();

    private a_2() {
    }

    /** setInt */
    public static void a(String key, int value) {
        a(key, Integer.toString(value));
    }

    /** setString */
    public static synchronized void a(String key, String value) {
        keys.put(key, value);
    }

    /** log */
    public static synchronized void a(String message) {
        log.add(message);
    }

    /** logException: kept as a log line. */
    public static void a(Throwable throwable) {
        a(String.valueOf(throwable));
    }

    public static synchronized Map<String, String> getKeys() {
        return new HashMap<>(keys);
    }

    public static synchronized List<String> getLog() {
        return new ArrayList<>(log);
    }
}
