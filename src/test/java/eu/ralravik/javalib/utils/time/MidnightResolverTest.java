/*
 * Checks the midnight values from MidnightResolver, both as local-base seconds or millis and as
 * the UTC instant. The cases cover fixed-offset zones on either side of UTC and an instant that is
 * exactly midnight. The helpers build a TimeZoneProvider from a zone id and a CurrentTime frozen
 * at a given instant.
 */
package eu.ralravik.javalib.utils.time;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MidnightResolverTest {
    private static final int JAN_1_2020 = 1577836800; // 2020-01-01 00:00 UTC
    private static final int HOUR = 3600;

    /**
     * TimeZone turns an id it does not recognise into GMT, so a mistyped id would quietly test UTC
     * instead.
     */
    private static TimeZoneProvider zone(final String id) {
        return new TimeZoneProvider() {
            @Override
            public TimeZone getTimeZone() {
                return TimeZone.getTimeZone(id);
            }
        };
    }

    private static CurrentTime at(final int secondsUTC, final String zone) {
        return new CurrentTime() {
            @Override
            public long getCurrentTimeUTCMillis() {
                // The long multiply avoids int overflow, since 1577836800 * 1000 is past the int
                // range. The extra 999 ms keeps the instant off a whole second, and the expected
                // values show that this part is dropped.
                return secondsUTC * 1000L + 999;
            }

            @Override
            public TimeZoneProvider getCurrentTimeZoneProvider() {
                return zone(zone);
            }
        };
    }

    @Test
    public void localMidnightForZoneAndInstant() {
        // 08:00 UTC is 10:00 in UTC+2: local midnight, in the local time base
        int now = JAN_1_2020 + 8 * HOUR;
        assertEquals(JAN_1_2020, MidnightResolver.getMidnightSecondsFromUTC(zone("GMT+02:00"), now));
        assertEquals(JAN_1_2020 * 1000L, MidnightResolver.getMidnightMillisFromUTC(zone("GMT+02:00"), now));
        assertEquals(JAN_1_2020, MidnightResolver.getMidnightSecondsFromCurrentTime(at(now, "GMT+02:00")));
        assertEquals(JAN_1_2020 * 1000L, MidnightResolver.getMidnightMillisFromCurrentTime(at(now, "GMT+02:00")));
        // ... and its UTC instant: 22:00 UTC of the day before
        assertEquals(JAN_1_2020 - 2 * HOUR, MidnightResolver.getUTCMidnightSecondsFromCurrentTime(at(now, "GMT+02:00")));

        // 02:00 UTC is still the day before in UTC-5 (21:00)
        int early = JAN_1_2020 + 2 * HOUR;
        // Local time is 21:00 on 31 December, so local midnight is JAN_1_2020 - 24 h in the local
        // base. Its UTC instant is that midnight plus 5 h, which is JAN_1_2020 - 19 h.
        assertEquals(JAN_1_2020 - 24 * HOUR, MidnightResolver.getMidnightSecondsFromUTC(zone("GMT-05:00"), early));
        assertEquals(JAN_1_2020 - 19 * HOUR, MidnightResolver.getUTCMidnightSecondsFromCurrentTime(at(early, "GMT-05:00")));
        // exactly midnight stays there
        assertEquals(JAN_1_2020, MidnightResolver.getMidnightSecondsFromUTC(zone("UTC"), JAN_1_2020));
    }
}
