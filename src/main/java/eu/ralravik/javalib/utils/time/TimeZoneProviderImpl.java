package eu.ralravik.javalib.utils.time;

import java.util.TimeZone;

/**
 * The device's time zone, read at each call so a changed zone is seen at once.
 */
public class TimeZoneProviderImpl implements TimeZoneProvider {
    private static final TimeZoneProviderImpl instance = new TimeZoneProviderImpl();

    public static TimeZoneProviderImpl getInstance() {
        return instance;
    }

    @Override
    public TimeZone getTimeZone() {
        // Never cached; the one shared instance holds no state.
        return TimeZone.getDefault();
    }
}
