/*
 * Stores the events and participants of a loaded list and turns them into adapter rows. Events are
 * kept twice, in a list for order and in a map by id for lookup and de-duplication, and addEvent
 * changes both together. getLeagueListDataProvider keeps the events of one sport, groups them by
 * league into popular and other leagues, and writes header, subheader and event rows through a row
 * builder and a row manager. The events plan set beforehand decides which rows an empty day gets.
 */
package eu.ralravik.RalraVik_cz.data.event.list;

import eu.ralravik.RalraVik_cz.EventListAdapter;
import eu.ralravik.RalraVik_cz.Translate;
import eu.ralravik.RalraVik_cz.data.EventEntity;
import eu.ralravik.RalraVik_cz.data.LeagueEntity;
import eu.ralravik.RalraVik_cz.data.ParticipantModel;
import eu.ralravik.RalraVik_cz.data.event.list.dataProviderBuilder.EventListEntityDataGetter;
import eu.ralravik.RalraVik_cz.sportList.Sport;
import eu.ralravik.RalraVik_cz.utils.TabTypes;
import eu.ralravik.RalraVik_cz.view.event.list.item.EventListConvertViewManagerConfigImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The events (in list order), participants and paging of one loaded event list.
 */
public class EventListEntity implements EventListEntityDataGetter {

    /**
     * getEvents returns this list itself, not a copy, so callers see later additions.
     */
    private final List<EventEntity> events = new ArrayList<>();
    private final Map<String, EventEntity> eventsById = new LinkedHashMap<>();
    /**
     * Keyed by participant id; adding an id again replaces the model but keeps its first position
     * in the order.
     */
    private final Map<String, ParticipantModel> participants = new LinkedHashMap<>();
    private int pageCount;
    private EventsPlan eventsPlan;
    private final MatchesEmptyLink matchesEmptyLink = new MatchesEmptyLink();

    /**
     * Adds the event once; a known id is not added again.
     */
    public void addEvent(EventEntity event) {
        // The first event with an id wins; a later event with the same id is dropped, not merged.
        if (!eventsById.containsKey(event.getId())) {
            eventsById.put(event.getId(), event);
            events.add(event);
        }
    }

    public void addParticipant(ParticipantModel participant) {
        participants.put(participant.getId(), participant);
    }

    @Override
    public Collection<EventEntity> getEvents() {
        return events;
    }

    @Override
    public EventEntity getEvent(String eventId) {
        return eventsById.get(eventId);
    }

    @Override
    public Collection<ParticipantModel> getParticipants() {
        return participants.values();
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setEventsPlan(EventsPlan eventsPlan) {
        this.eventsPlan = eventsPlan;
    }

    /**
     * Rows of the day's league list of a sport: popular leagues under their section header, then
     * the other leagues under theirs, each league with its events; with no event the empty day
     * message and its link.
     */
    public EventListAdapter.DataProvider getLeagueListDataProvider(int day, Sport sport) {
        DataProviderRowManager rowManager = new DataProviderRowManager();
        EventListDataProviderBuilder b = new EventListDataProviderBuilder();

        // Linked maps keep the leagues in the order of their first event in the list;
        // LeagueEntity's equals and hashCode decide which events share a league.
        LinkedHashMap<LeagueEntity, List<EventEntity>> topLeagues = new LinkedHashMap<>();
        LinkedHashMap<LeagueEntity, List<EventEntity>> otherLeagues = new LinkedHashMap<>();
        for (EventEntity event : events) {
            // Events of other sports are skipped here and never count against the empty case.
            if (event.getSportId() != sport.getId()) {
                continue;
            }
            LeagueEntity league = event.getLeague();
            Map<LeagueEntity, List<EventEntity>> leagues = league.isTop() ? topLeagues : otherLeagues;
            List<EventEntity> leagueEvents = leagues.get(league);
            if (leagueEvents == null) {
                leagueEvents = new ArrayList<>();
                leagues.put(league, leagueEvents);
            }
            leagueEvents.add(event);
        }

        // Empty means no event of this sport, even when events of other sports exist.
        if (topLeagues.isEmpty() && otherLeagues.isEmpty()) {
            b.add(new MatchesEmptyListMessage(day, eventsPlan, sport));
            // The plan is null when none was set, and then only the message row is added.
            if (eventsPlan != null && eventsPlan.hasNextGame()) {
                b.add(EventListAdapter.ViewType.EMPTY_LIST_LINK, new MatchesEmptyLinkModel(eventsPlan), matchesEmptyLink.getMatchesConvertViewManager());
            }
            return b.build();
        }

        // For example, events A (top league L1), B (league L2) and C (L1) give the rows: popular
        // header, L1, A, C, all-leagues header, L2, B, with C and B marked last in their league.
        addLeagues(b, rowManager, day, topLeagues, Translate.get("TRANS_POPULAR_LEAGUES"), true);
        addLeagues(b, rowManager, day, otherLeagues, Translate.get("TRANS_ALL_LEAGUES"), false);
        return b.build();
    }

    private static void addLeagues(EventListDataProviderBuilder b, DataProviderRowManager rowManager, int day,
                                   LinkedHashMap<LeagueEntity, List<EventEntity>> leagues, String header, boolean popular) {
        // A group with no leagues adds no header, so a day with only other leagues shows just the
        // all-leagues section.
        if (leagues.isEmpty()) {
            return;
        }
        b.add(new LeagueListSectionHeader(header, popular));
        // The two configs differ only in the last flag; both are built once per group and shared
        // by its rows, and the true one goes to each league's final event.
        EventListConvertViewManagerConfigImpl config = new EventListConvertViewManagerConfigImpl(day, TabTypes.MATCHES, false);
        EventListConvertViewManagerConfigImpl lastInTableConfig = new EventListConvertViewManagerConfigImpl(day, TabTypes.MATCHES, true);
        for (Map.Entry<LeagueEntity, List<EventEntity>> entry : leagues.entrySet()) {
            rowManager.addSubheaderForLeague(b, entry.getKey());
            List<EventEntity> leagueEvents = entry.getValue();
            for (int i = 0; i < leagueEvents.size(); i++) {
                // In a league with one event, index 0 is also the last, so that event gets the
                // last-in-table config.
                rowManager.addEventToProvider(b, leagueEvents.get(i), i == leagueEvents.size() - 1 ? lastInTableConfig : config);
            }
        }
    }
}
