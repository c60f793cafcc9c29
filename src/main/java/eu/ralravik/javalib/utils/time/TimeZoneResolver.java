package eu.ralravik.javalib.utils.time;

public class TimeZoneResolver {
    /**
     * Offset of the provider's time zone from UTC at the given instant, daylight saving included.
     */
    public static int getTimeZoneOffsetSeconds(TimeZoneProvider provider, int secondsUTC) {
        // getOffset works in milliseconds: a UTC+2 zone gives 7200000, which becomes 7200.
        return provider.getTimeZone().getOffset(TimeUtils.getMillisFromSeconds(secondsUTC)) / 1000;
    }
}
