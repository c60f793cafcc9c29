/*
 * Wraps a key in a new tournament page feed; each call makes a fresh feed.
 */
package eu.ralravik.RalraVik_cz.net.updater.feed;

import eu.ralravik.javalib.net.updater.event.list.feed.TournamentPageFeed;

public class FeedFactory {
    public static TournamentPageFeed makeTournamentPageFeed(String key) {
        return new TournamentPageFeed(key);
    }
}
