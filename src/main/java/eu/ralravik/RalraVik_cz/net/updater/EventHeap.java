package eu.ralravik.RalraVik_cz.net.updater;

import eu.ralravik.RalraVik_cz.data.EventEntity;
import eu.ralravik.RalraVik_cz.data.LeagueEntity;
import eu.ralravik.RalraVik_cz.data.event.list.EventListEntity;
import eu.ralravik.RalraVik_cz.data.event.list.dataProviderBuilder.EventsSorter;
import eu.ralravik.javalib.net.updater.event.list.feed.Feed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps every event and league parsed so far (one object per id) and, per feed, the ids of the
 * events that feed listed, so lists can be made from several feeds.
 */
public class EventHeap {

    private final Map<String, EventEntity> events = new HashMap<>();
    private final Map<String, LeagueEntity> leagues = new HashMap<>();
    private final Map<Feed, FeedModel> feeds = new HashMap<>();
    private final EventsSorter eventsSorter = new EventsSorter();

    /**
     * The event of the id, made when it is not in the heap yet.
     */
    public synchronized EventEntity getEvent(String id) {
        // One object per id, so every parsed feed shares and updates the same event.
        EventEntity event = events.get(id);
        if (event == null) {
            event = new EventEntity(id);
            events.put(id, event);
        }
        return event;
    }

    /**
     * The league of the id, made when it is not in the heap yet.
     */
    public synchronized LeagueEntity getLeague(String id) {
        LeagueEntity league = leagues.get(id);
        if (league == null) {
            league = new LeagueEntity(id);
            leagues.put(id, league);
        }
        return league;
    }

    /**
     * Keeps what the feed listed, in place of what it listed before.
     */
    public synchronized void onLoadFinished(FeedModel model, Feed feed) {
        // Feeds are map keys, so equal feeds share one entry; the new model replaces the old one
        // whole.
        feeds.put(feed, model);
    }

    /**
     * Adds the events of every loaded feed of the settings to the entity, by start time. Feeds not
     * loaded yet add nothing.
     */
    public synchronized void fillEventListEntity(EventListUpdater.Settings settings, EventListEntity entity) {
        List<EventEntity> list = new ArrayList<>();
        for (Feed feed : settings.getFeeds()) {
            FeedModel model = feeds.get(feed);
            if (model == null) {
                continue;
            }
            for (String eventId : model.getEventIds()) {
                // An event listed by several feeds of the settings is added once per feed.
                list.add(events.get(eventId));
            }
        }
        // Sorted after collecting, so the order does not depend on the order of the feeds.
        eventsSorter.sort(list, false, null);
        for (EventEntity event : list) {
            entity.addEvent(event);
        }
    }

    /**
     * The ids of the events one feed listed, in feed order.
     */
    public static class FeedModel {
        private final List<String> eventIds = new ArrayList<>();

        public void addEventId(String eventId) {
            eventIds.add(eventId);
        }

        public List<String> getEventIds() {
            // A read-only view: later addEventId calls show through it.
            return Collections.unmodifiableList(eventIds);
        }
    }
}
