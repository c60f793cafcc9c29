package eu.ralravik.RalraVik_cz.net.updater.league;

import eu.ralravik.RalraVik_cz.net.updater.EventListUpdater;
import eu.ralravik.javalib.net.updater.event.list.feed.Feed;

import java.util.Collections;
import java.util.Set;

/**
 * The feeds of all loaded pages of a league page section.
 */
public class EventListSettings implements EventListUpdater.Settings {

    private final Set<Feed> feeds;

    public EventListSettings(Set<Feed> feeds) {
        // The caller's set is wrapped, not copied: later changes to it show through, but callers
        // of getFeeds cannot change it.
        this.feeds = Collections.unmodifiableSet(feeds);
    }

    @Override
    public Set<Feed> getFeeds() {
        return feeds;
    }
}
