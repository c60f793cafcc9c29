package eu.ralravik.RalraVik_cz.data.event.list.dataProviderBuilder;

import eu.ralravik.RalraVik_cz.data.EventEntity;
import eu.ralravik.javalib.utils.time.CurrentTime;
import eu.ralravik.javalib.utils.time.DayResolver;
import eu.ralravik.javalib.utils.time.MidnightResolver;
import eu.ralravik.javalib.utils.time.TimeUtils;

/**
 * Places an event on its day relative to the given current time.
 */
public class EventWithDayModelFactory {

    /**
     * The day comes from {@link DayResolver}; its noon is today's midnight plus the days and half a
     * day.
     */
    public EventWithDayModel make(CurrentTime currentTime, EventEntity event) {
        int day = DayResolver.getDay(currentTime, event.getStartTime(), event.getEndTime());
        long midnight = MidnightResolver.getUTCMidnightSecondsFromCurrentTime(currentTime);
        // The long cast keeps day * SECONDS_IN_DAY from overflowing an int. For example, day 2 and
        // midnight 1000 give (1000 + 172800 + 43200) * 1000 = 217000000.
        long midDay = (midnight + (long) day * TimeUtils.SECONDS_IN_DAY + TimeUtils.SECONDS_IN_DAY / 2) * 1000L;
        return new EventWithDayModel(event, day, midDay);
    }
}
