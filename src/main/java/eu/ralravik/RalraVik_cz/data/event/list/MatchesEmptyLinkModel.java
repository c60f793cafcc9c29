package eu.ralravik.RalraVik_cz.data.event.list;

/**
 * The link under the empty day message: it leads to the day of the next match, if any.
 */
public class MatchesEmptyLinkModel {

    /**
     * May be null; the filler then hides the link.
     */
    private final EventsPlan eventsPlan;

    public MatchesEmptyLinkModel(EventsPlan eventsPlan) {
        this.eventsPlan = eventsPlan;
    }

    public EventsPlan getEventsPlan() {
        return eventsPlan;
    }
}
