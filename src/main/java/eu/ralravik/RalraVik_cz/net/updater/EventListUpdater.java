package eu.ralravik.RalraVik_cz.net.updater;

import eu.ralravik.javalib.net.updater.event.list.feed.Feed;

import java.util.Set;

/**
 * Updates event lists from their feeds.
 */
public interface EventListUpdater {

    /**
     * The feeds whose events make up one event list.
     */
    interface Settings {
        /**
         * Each feed is looked up in EventHeap as a map key.
         */
        Set<Feed> getFeeds();
    }
}
