package eu.ralravik.javalib.net.updater.event.list.feed;

/**
 * One feed of the data server; feeds of the same type and key are equal.
 */
public interface Feed {
    EventListFeeds getType();

    /**
     * Unique within its type only; feeds of two types may share a key.
     */
    String getKey();
}
