package eu.ralravik.javalib.utils.time;

public class MidnightResolver {

    /**
     * Returns the current day's midnight (00:00:00 in seconds), resolved based
     * on data from CurrentTime
     */
    public static int getMidnightSecondsFromCurrentTime(CurrentTime currentTime) {
        return getMidnightSecondsFromUTC(
                currentTime.getCurrentTimeZoneProvider(),
                TimeUtils.getSecondsFromMillis(
                        currentTime.getCurrentTimeUTCMillis()
                )
        );
    }

    public static long getMidnightMillisFromCurrentTime(CurrentTime currentTime) {
        return TimeUtils.getMillisFromSeconds(
                getMidnightSecondsFromCurrentTime(currentTime)
        );
    }

    public static int getMidnightSecondsFromUTC(TimeZoneProvider provider, int secondsUTC) {
        return TimeUtils.getMidnightSecondsFromTimestamp(
                TimeResolver.convertSecondsFromUTCtoCurrentTZ(provider, secondsUTC)
        );
    }

    public static long getMidnightMillisFromUTC(TimeZoneProvider provider, int secondsUTC) {
        return TimeUtils.getMillisFromSeconds(getMidnightSecondsFromUTC(provider, secondsUTC));
    }

    /**
     * Returns the UTC instant of local midnight. For UTC+2 at 10:00 local, local midnight is
     * shifted back by 7200 seconds, giving 22:00 UTC of the day before.
     */
    public static int getUTCMidnightSecondsFromCurrentTime(CurrentTime currentTime) {
        int secondsUTC = TimeUtils.getSecondsFromMillis(
          currentTime.getCurrentTimeUTCMillis()
        );

        int currentMidnight = MidnightResolver.getMidnightSecondsFromUTC(currentTime.getCurrentTimeZoneProvider(), secondsUTC);


        // The offset is taken at midnight itself, found from the current offset, so a DST change
        // later in the day does not shift the result.
        return currentMidnight - TimeZoneResolver.getTimeZoneOffsetSeconds(currentTime.getCurrentTimeZoneProvider(),
                currentMidnight - TimeZoneResolver.getTimeZoneOffsetSeconds(currentTime.getCurrentTimeZoneProvider(), secondsUTC));
    }
}
