/*
 * Each constant pairs a SimpleDateFormat pattern with one formatting method. For example, 0
 * seconds in a UTC zone gives "01.01.1970" for DATE and "00:00" for TIME.
 */
package eu.ralravik.javalib.utils.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats of dates and times shown in the app.
 */
public enum TimeDateFormatter {
    DATE("dd.MM.yyyy"),
    TIME("HH:mm");

    private final String pattern;

    TimeDateFormatter(String pattern) {
        this.pattern = pattern;
    }

    public String getInTZFromSeconds(TimeZoneProvider provider, int seconds) {
        // A new formatter on each call, because SimpleDateFormat keeps state and must not be
        // shared between threads; Locale.US fixes the output whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(provider.getTimeZone());
        return format.format(new Date(TimeUtils.getMillisFromSeconds(seconds)));
    }
}
