package eu.ralravik.RalraVik_cz.view.event.list.item.section;

/**
 * A day title of the My Teams timeline: the day relative to today, its noon and how many of
 * today's events come first.
 */
public class DaySectionModel {

    private final int day;
    /**
     * Milliseconds need a long, since an int overflows after about 24.8 days (2^31 ms).
     */
    private final long midDayTimeInMillis;
    private final int finishedEvents;

    public DaySectionModel(int day, long midDayTimeInMillis, int finishedEvents) {
        this.day = day;
        this.midDayTimeInMillis = midDayTimeInMillis;
        this.finishedEvents = finishedEvents;
    }

    public int getDay() {
        return day;
    }

    public long getMidDayTimeInMillis() {
        return midDayTimeInMillis;
    }

    public int getFinishedEvents() {
        return finishedEvents;
    }
}
