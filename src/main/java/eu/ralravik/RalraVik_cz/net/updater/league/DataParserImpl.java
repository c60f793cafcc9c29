/*
 * Parses the response text of one tournament page into an EventList. The constructor derives this
 * page's feed key and a set of feeds covering every page up to and including this one. parse runs
 * the event list parser over the text, stores the parsed model in the shared EventHeap under this
 * page's feed, and fills the list entity from the feeds in that set. It then reports whether
 * another page exists.
 */
package eu.ralravik.RalraVik_cz.net.updater.league;

import eu.ralravik.RalraVik_cz.data.League.page.EventList;
import eu.ralravik.RalraVik_cz.data.event.list.EventListEntity;
import eu.ralravik.RalraVik_cz.net.updater.EventHeap;
import eu.ralravik.RalraVik_cz.net.updater.EventListUpdater;
import eu.ralravik.RalraVik_cz.net.updater.feed.FeedFactory;
import eu.ralravik.RalraVik_cz.parser.EventListParser;
import eu.ralravik.RalraVik_cz.parser.EventListParserBuilder;
import eu.ralravik.javalib.data.league.page.Section;
import eu.ralravik.javalib.net.updater.event.list.feed.EventListFeeds;
import eu.ralravik.javalib.net.updater.event.list.feed.Feed;
import eu.ralravik.javalib.net.updater.event.list.feed.TournamentPageFeed;
import eu.ralravik.javalib.parser.SimpleParser;

import java.util.HashSet;

public class DataParserImpl implements DataParser<EventList> {

    private final EventHeap eventHeap;
    private final String data;
    private final Section section;
    private final int page;
    private final String tournamentStageId;
    private final Feed feed;
    private final EventListUpdater.Settings settings;

    public DataParserImpl(String data, EventHeap eventHeap, Section section, int page, String tournamentStageId) {

        this.eventHeap = eventHeap;
        this.data = data;
        this.section = section;
        this.page = page;
        this.tournamentStageId = tournamentStageId;

        feed = makePageFeed(page);
        settings = makeSettings();
    }

    private TournamentPageFeed makePageFeed(int page) {

        // The key joins the stage id, the section's text form and the page number with
        // underscores. For example, stage "abc" and page 2 give "abc_<section>_2".
        return FeedFactory.makeTournamentPageFeed(tournamentStageId + "_" + section + "_" + page);
    }

    /**
     * Collects the feeds for pages 0 up to page inclusive. For page 2 that is pages 0, 1 and 2, so
     * the fill draws on all three.
     */
    private EventListSettings makeSettings() {

        HashSet<Feed> feeds = new HashSet<Feed>();
        for (int i = 0; i < page; i++) {
            feeds.add(makePageFeed(i));
        }
        // Adds the field rather than a fresh feed, so the set holds the exact object that parse
        // stores the model under.
        feeds.add(feed);

        return new EventListSettings(feeds);
    }

    @Override
    public EventList parse() {

        final EventListEntity eventListEntity = new EventListEntity();
        final EventListParser parser = new EventListParserBuilder()
                .setListEntity(eventListEntity)
                .setEventHeap(eventHeap)
                .build();

        SimpleParser.parse(parser.getSimpleParsable(), data, EventListFeeds.TOURNAMENT_PAGE, new Runnable() {
            @Override
            public void run() {
                // Stores this page's model first, so the fill that follows can use it together
                // with the earlier pages' feeds.
                eventHeap.onLoadFinished(parser.getModel(), feed);
                eventHeap.fillEventListEntity(settings, eventListEntity);
            }
        }, parser.getFeedPartPreParser());

        // Pages are zero-based. Page 1 with a page count of 3 gives 2 < 3, so there is more to
        // load; page 2 gives 3 < 3, so there is none. The count is read after SimpleParser.parse
        // returns.
        boolean canLoadMore = page + 1 < eventListEntity.getPageCount();

        return new EventList(section, eventListEntity, canLoadMore);
    }
}
