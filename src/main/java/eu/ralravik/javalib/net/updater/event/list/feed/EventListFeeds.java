package eu.ralravik.javalib.net.updater.event.list.feed;

/**
 * Kinds of event list feeds.
 */
public enum EventListFeeds {
    /**
     * Feed equality uses this type together with the key.
     */
    TOURNAMENT_PAGE
}
