package eu.ralravik.RalraVik_cz.data.event.list;

/**
 * Start times (UTC seconds) of the last event before and the next event after a day with no
 * events; 0 when there is none within the calendar range.
 */
public class EventsPlan {

    /**
     * 0 is the "none" marker, so an event starting exactly at the epoch would read as none.
     */
    private final int lastEventTime;
    private final int nextEventTime;

    public EventsPlan(int lastEventTime, int nextEventTime) {
        this.lastEventTime = lastEventTime;
        this.nextEventTime = nextEventTime;
    }

    public boolean hasLastGame() {
        return lastEventTime != 0;
    }

    public int getLastEventTime() {
        return lastEventTime;
    }

    public boolean hasNextGame() {
        return nextEventTime != 0;
    }

    public int getNextEventTime() {
        return nextEventTime;
    }
}
