package eu.ralravik.RalraVik_cz.data.event.list.dataProviderBuilder;

import eu.ralravik.RalraVik_cz.data.EventEntity;

/**
 * An event with its day relative to today and the noon of that day.
 */
public class EventWithDayModel {

    private final EventEntity event;
    private final int eventDay;
    /**
     * In milliseconds, unlike the events' times in seconds. For example, day 1 with a midnight of
     * 0 gives (0 + 86400 + 43200) * 1000 = 129600000.
     */
    private final long midDayTimeInMillis;

    EventWithDayModel(EventEntity event, int eventDay, long midDayTimeInMillis) {
        this.event = event;
        this.eventDay = eventDay;
        this.midDayTimeInMillis = midDayTimeInMillis;
    }

    public EventEntity getEvent() {
        return event;
    }

    public int getEventDay() {
        return eventDay;
    }

    public long getMidDayTimeInMillis() {
        return midDayTimeInMillis;
    }
}
