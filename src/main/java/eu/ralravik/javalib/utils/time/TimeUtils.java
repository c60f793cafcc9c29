package eu.ralravik.javalib.utils.time;

public class TimeUtils {
    public static final int SECONDS_IN_DAY = 24 * 60 * 60;

    public static int getSecondsFromMillis(long millis) {
        // Truncates toward zero; an int holds these seconds only until 2038.
        return (int) (millis / 1000);
    }

    public static long getMillisFromSeconds(int seconds) {
        return seconds * 1000L;
    }

    /**
     * Start of the day of the given timestamp: 00:00:00 of its day in the same time base.
     */
    public static int getMidnightSecondsFromTimestamp(int seconds) {
        // floorMod puts negative timestamps on the earlier midnight: -1 gives -86400, not 0.
        return seconds - Math.floorMod(seconds, SECONDS_IN_DAY);
    }
}
