/*
 * Names one tournament page feed by its key alone, with a fixed type.
 */
package eu.ralravik.javalib.net.updater.event.list.feed;

/**
 * One page of a tournament page section, keyed "stage_section_page".
 */
public class TournamentPageFeed implements Feed {

    private final String key;

    public TournamentPageFeed(String key) {
        this.key = key;
    }

    @Override
    public EventListFeeds getType() {
        return EventListFeeds.TOURNAMENT_PAGE;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public boolean equals(Object o) {
        // Compares only the key, so two instances with the same key count as one feed, for example
        // as map or set keys.
        return o instanceof TournamentPageFeed && key.equals(((TournamentPageFeed) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        // For key "12_RESULTS_0" this gives "TOURNAMENT_PAGE_12_RESULTS_0".
        return getType() + "_" + key;
    }
}
