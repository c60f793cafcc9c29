package eu.ralravik.javalib.utils.time;

public class TimeResolver {
    /**
     * Shifts a UTC timestamp by the provider's offset, so its UTC fields read as local time.
     */
    public static int convertSecondsFromUTCtoCurrentTZ(TimeZoneProvider provider, int secondsUTC) {
        // The offset is taken at the UTC instant itself; for example, UTC+2 adds 7200.
        return secondsUTC + TimeZoneResolver.getTimeZoneOffsetSeconds(provider, secondsUTC);
    }
}
