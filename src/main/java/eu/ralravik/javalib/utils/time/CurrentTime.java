package eu.ralravik.javalib.utils.time;

/**
 * The current instant and the time zone it is shown in.
 */
public interface CurrentTime {
    /**
     * Milliseconds since the Unix epoch, not shifted to any zone.
     */
    long getCurrentTimeUTCMillis();

    TimeZoneProvider getCurrentTimeZoneProvider();
}
