package eu.ralravik.javalib.utils.time;

public class DayResolver {
    /**
     * Day of an event relative to today in the current time zone: 0 today, 1 tomorrow, -1
     * yesterday. An event that started before today and has not ended by today's midnight counts
     * as today.
     */
    public static int getDay(CurrentTime currentTime, int startTime, int endTime) {
        int todayMidnight = MidnightResolver.getUTCMidnightSecondsFromCurrentTime(currentTime);
        // An event that ends exactly at today's midnight still counts as today.
        if (startTime < todayMidnight && endTime >= todayMidnight) {
            return 0;
        }
        // Floor division: a start 1 second before midnight gives -1, not 0, and midnight plus
        // 90000 gives 1. The long math keeps the subtraction from overflowing.
        return (int) Math.floorDiv((long) startTime - todayMidnight, TimeUtils.SECONDS_IN_DAY);
    }
}
