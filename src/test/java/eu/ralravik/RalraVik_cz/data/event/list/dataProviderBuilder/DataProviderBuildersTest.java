/*
 * Builds event lists with the my-games, my-teams timeline and my-teams teams data-provider
 * builders, and flattens their rows into one string each for comparison. Events and participants
 * are tennis entities put into one shared EventListEntity through a shared EventHeap, in call
 * order. A fixed clock in UTC makes the timeline's day grouping deterministic. Each test then
 * changes settings such as league rows, filter type, empty message, filter and whether to show
 * participants without events. It also checks the empty-entity result. The teams test follows
 * participants through the MyTeams singleton and unfollows them again at its end.
 */
package eu.ralravik.RalraVik_cz.data.event.list.dataProviderBuilder;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import eu.ralravik.RalraVik_cz.EventListAdapter;
import eu.ralravik.RalraVik_cz.MyTeams;
import eu.ralravik.RalraVik_cz.Translate;
import eu.ralravik.RalraVik_cz.data.EventEntity;
import eu.ralravik.RalraVik_cz.data.LeagueEntity;
import eu.ralravik.RalraVik_cz.data.ParticipantModel;
import eu.ralravik.RalraVik_cz.data.event.list.DataProviderRowManager;
import eu.ralravik.RalraVik_cz.data.event.list.EventListDataProvider;
import eu.ralravik.RalraVik_cz.data.event.list.EventListDataProviderBuilder;
import eu.ralravik.RalraVik_cz.data.event.list.EventListDataProviderBuilderFactory;
import eu.ralravik.RalraVik_cz.data.event.list.EventListDataProviderSettingsImpl;
import eu.ralravik.RalraVik_cz.data.event.list.EventListEntity;
import eu.ralravik.RalraVik_cz.mvp.event.list.view.FilterType;
import eu.ralravik.RalraVik_cz.net.updater.EventHeap;
import eu.ralravik.RalraVik_cz.sportList.Sport;
import eu.ralravik.RalraVik_cz.sportList.Sports;
import eu.ralravik.RalraVik_cz.utils.TabTypes;
import eu.ralravik.RalraVik_cz.view.event.list.item.section.DaySectionModel;
import eu.ralravik.javalib.utils.time.CurrentTime;
import eu.ralravik.javalib.utils.time.TimeZoneProvider;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataProviderBuildersTest {
    /**
     * 1_700_000_000 % 86400 is 80_000, so that UTC day starts at 1_699_920_000 and NOW is
     * 1_699_948_800. An event at NOW + 86400 therefore falls on the next day, and one at NOW -
     * 7200 (06:00) falls on the same day.
     */
    private static final int NOW = 1_700_000_000 - 1_700_000_000 % 86400 + 8 * 3600; // 08:00 UTC
    private final Sport tennis = Sports.getById(2);
    private final EventHeap heap = new EventHeap();
    private final EventListEntity entity = new EventListEntity();
    /**
     * Both the time and the zone are fixed, so day sections depend only on the start times given
     * to event().
     */
    private final CurrentTime currentTime = new CurrentTime() {
        public long getCurrentTimeUTCMillis() {
            return NOW * 1000L;
        }

        public TimeZoneProvider getCurrentTimeZoneProvider() {
            return () -> TimeZone.getTimeZone("UTC");
        }
    };

    /**
     * Every event is tennis (sport 2), lasts one hour, is marked as coming from the my-teams feed
     * and is added to the shared entity. The myGame flag decides whether the my-games builder
     * lists it.
     */
    private EventEntity event(String id, String league, int start, boolean myGame) {
        LeagueEntity l = heap.getLeague(league);
        l.setSportId(2);
        l.setName(league);
        EventEntity e = heap.getEvent(id);
        e.setLeague(l);
        e.getModel().sportId = 2;
        e.getModel().startTime = start;
        e.getModel().endTime = start + 3600;
        e.setMygame(myGame);
        e.setFromMyTeamsFeed(true);
        entity.addEvent(e);
        return e;
    }

    /** Rows as "TYPE:model" words; event rows with borders off end in '-'. */
    static String rows(EventListDataProvider provider) {
        StringBuilder b = new StringBuilder();
        for (EventListAdapter.EventListViewListable item : provider.getRows()) {
            EventListDataProviderBuilder.Row row = (EventListDataProviderBuilder.Row) item;
            Object m = row.getModel();
            // An event id gets a trailing "-" when its row type disables borders. Day sections
            // print as day/finished count, and a null model gives no text, so such rows show only
            // their view type, as DELIMITER does.
            String text = m instanceof EventEntity ? ((EventEntity) m).getId() + (row.getType().isDisableRowBorders() ? "-" : "")
                    : m instanceof LeagueEntity ? ((LeagueEntity) m).getName()
                    : m instanceof ParticipantModel ? ((ParticipantModel) m).getName()
                    : m instanceof DaySectionModel ? ((DaySectionModel) m).getDay() + "/" + ((DaySectionModel) m).getFinishedEvents() : m == null ? null : m.toString();
            // Each row contributes " VIEW_TYPE" or " VIEW_TYPE:text", and trim() drops the leading
            // space, so a provider with no rows yields "".
            b.append(' ').append(row.getViewType()).append(text == null ? "" : ":" + text);
        }
        return b.toString().trim();
    }

    @Test
    public void myGamesListsOnlyMyGamesUnderLeagueRowsFirstOfLeagueLastInTable() {
        event("a1", "ATP", NOW, true);
        event("a2", "ATP", NOW + 60, true);
        // x1 is in the ATP league but is not a my game, so it must not appear in the list.
        event("x1", "ATP", NOW + 120, false);
        event("w1", "WTA", NOW + 180, true);
        EventListDataProviderSettingsImpl settings = new EventListDataProviderSettingsImpl().setSport(tennis).setAddLeagueRow(true);
        EventListDataProvider provider = new MyGamesDataProviderBuilder(new DataProviderRowManager()).build(settings, entity);

        // Every league opens with a MY_GAMES_LEAGUE row followed by a LEAGUE_HEADER row, and x1 is
        // dropped.
        assertEquals("MY_GAMES_LEAGUE:ATP LEAGUE_HEADER:ATP EVENT_ROW:a1 EVENT_ROW:a2 MY_GAMES_LEAGUE:WTA LEAGUE_HEADER:WTA EVENT_ROW:w1", rows(provider));
        Application app = RuntimeEnvironment.getApplication();
        EventListAdapter adapter = new EventListAdapter(app, TabTypes.MYGAMES, provider, 0);
        FrameLayout parent = new FrameLayout(app);
        // Adapter positions 2, 3 and 6 are a1, a2 and w1. a1 and w1 come out selected and a2 does
        // not.
        assertEquals("truefalsetrue", "" + adapter.getView(2, null, parent).isSelected() + adapter.getView(3, null, parent).isSelected()
                + adapter.getView(6, null, parent).isSelected());

        // With league rows and subheaders off, only the my-game event rows remain, still in start
        // order.
        settings.setAddLeagueRow(false).setSubheaderDisabled(true);
        assertEquals("EVENT_ROW:a1 EVENT_ROW:a2 EVENT_ROW:w1", rows(new MyGamesDataProviderBuilder(new DataProviderRowManager()).build(settings, entity)));

        EventListEntity none = new EventListEntity();
        // A sport is set but there are no events, so the result is a single empty-message row.
        assertEquals("EMPTY_LIST_MESSAGE:You have no games in My Games.", rows(new MyGamesDataProviderBuilder(new DataProviderRowManager()).build(settings, none)));
        // setSport(null) returns the settings for chaining. Without a sport the empty entity
        // yields no rows at all, not even the message.
        assertEquals("", rows(new MyGamesDataProviderBuilder(new DataProviderRowManager()).build(settings.setSport(null), none)));
    }

    private MyTeamsTimelineDataProviderBuilder timeline() {
        return new MyTeamsTimelineDataProviderBuilder(new EventListDataProviderBuilderFactory(),
                new MyTeamsDataProviderRowManagerImpl(new DataProviderRowManager()), currentTime);
    }

    @Test
    public void myTeamsTimelineHeadsLeaguesAndDaysAndDelimitsOnlyInsideThem() {
        event("t1", "ATP", NOW - 7200, false);
        event("t2", "ATP", NOW, false);
        event("t3", "WTA", NOW + 3600, false);
        event("m1", "WTA", NOW + 86400, false);
        event("m2", "WTA", NOW + 86400 + 60, false);
        EventListDataProviderSettingsImpl settings = new EventListDataProviderSettingsImpl().setFilterType(FilterType.FILTER_MY_TEAMS_TIMELINE);

        // Day 0 holds t1, t2 and t3, and day 1 holds m1 and m2. A DELIMITER separates events of
        // one league. None comes before a new league header or day section, but one follows the
        // final row.
        assertEquals("DAY_SECTION:0/3 LEAGUE_HEADER:ATP EVENT_ROW:t1- DELIMITER EVENT_ROW:t2- LEAGUE_HEADER:WTA EVENT_ROW:t3- "
                + "DAY_SECTION:1/3 LEAGUE_HEADER:WTA EVENT_ROW:m1- DELIMITER EVENT_ROW:m2- DELIMITER", rows(timeline().build(settings, entity)));

        settings.setFilterType(FilterType.FILTER_MY_TEAMS_TEAMS);
        // With the teams filter there are no day sections. The WTA events therefore run on without
        // a header between t3 and m1, and a delimiter now follows t3.
        assertEquals("LEAGUE_HEADER:ATP EVENT_ROW:t1- DELIMITER EVENT_ROW:t2- LEAGUE_HEADER:WTA EVENT_ROW:t3- DELIMITER "
                + "EVENT_ROW:m1- DELIMITER EVENT_ROW:m2- DELIMITER", rows(timeline().build(settings, entity)));

        EventListEntity none = new EventListEntity();
        // An empty entity gives the translated not-found text unless setMyTeamsEmptyMessage
        // supplies its own, as the next assertion shows.
        assertEquals("EMPTY_LIST_MESSAGE:" + Translate.get("TRANS_PORTABLE_MYTEAMS_MATCH_LIST_NOT_FOUND"), rows(timeline().build(settings, none)));
        assertEquals("EMPTY_LIST_MESSAGE:none", rows(timeline().build(settings.setMyTeamsEmptyMessage("none"), none)));
    }

    /**
     * Each participant plays tennis and lists the given event ids. An id need not match any event
     * in the entity.
     */
    private void participant(String id, String name, String... eventIds) {
        ParticipantModel p = new ParticipantModel(id, name);
        p.addSport(2);
        for (String eventId : eventIds) {
            p.addEventId(eventId);
        }
        entity.addParticipant(p);
    }

    @Test
    public void myTeamsTeamsSortsFollowedParticipantsAndGroupsTheirEventsByLeague() {
        event("z1", "ATP", NOW + 600, false);
        event("z2", "Davis Cup", NOW + 300, false);
        event("z3", "ATP", NOW + 900, false);
        // zx is taken off the my-teams feed and never appears. The "unknown" id below has no event
        // at all.
        event("zx", "ATP", NOW, false).setFromMyTeamsFeed(false);
        event("e1", "ATP", NOW, false);
        // The z events are added out of start order: z2 (NOW + 300) is earliest, then z1, then z3.
        participant("z", "Zverev A.", "z1", "z2", "z3", "zx", "unknown");
        participant("e", "\u00c9mile B.", "e1");
        participant("n", "Nobody", "e1");
        participant("w", "Without C.");
        // This participant has no sport added and never appears, though it is followed.
        entity.addParticipant(new ParticipantModel("s", "No sport"));
        EventListDataProviderSettingsImpl settings = new EventListDataProviderSettingsImpl().setFilterType(FilterType.FILTER_MY_TEAMS_TEAMS);
        String[] followed = {"z", "e", "w", "s"};
        for (String id : followed) {
            MyTeams.getInstance().add(id);
        }
        MyTeamsTeamsDataProviderBuilder builder = new MyTeamsTeamsDataProviderBuilder(new DataProviderRowManager(), new EventsSorter());
        assertEquals("SPORT_SECTION:Tennis MY_TEAMS_PARTICIPANT:\u00c9mile B. MY_TEAMS_LEAGUE:ATP MY_TEAMS_EVENT_ROW:e1- "
                + "MY_TEAMS_PARTICIPANT:Zverev A. MY_TEAMS_LEAGUE:Davis Cup MY_TEAMS_EVENT_ROW:z2- HEADER_DELIMITER "
                + "MY_TEAMS_LEAGUE:ATP MY_TEAMS_EVENT_ROW:z1- DELIMITER MY_TEAMS_EVENT_ROW:z3- DELIMITER", rows(builder.build(settings, entity)));

        // The filter drops z3 and e1. With participants without events shown, É (now eventless)
        // and "Without C." get bare participant rows, while the sportless participant still does
        // not appear.
        settings.setShowParticipantsWithoutEvents(true).setFilter(events -> events.removeIf(e -> e.getId().equals("z3") || e.getId().equals("e1")));
        assertEquals("SPORT_SECTION:Tennis MY_TEAMS_PARTICIPANT:\u00c9mile B. MY_TEAMS_PARTICIPANT:Without C. "
                + "MY_TEAMS_PARTICIPANT:Zverev A. MY_TEAMS_LEAGUE:Davis Cup MY_TEAMS_EVENT_ROW:z2- HEADER_DELIMITER "
                + "MY_TEAMS_LEAGUE:ATP MY_TEAMS_EVENT_ROW:z1- DELIMITER", rows(builder.build(settings, entity)));

        // Unfollowing restores the singleton for other tests. With nothing followed, the same
        // entity yields only the empty message.
        for (String id : followed) {
            MyTeams.getInstance().remove(id);
        }
        assertEquals("EMPTY_LIST_MESSAGE:" + Translate.get("TRANS_PORTABLE_MYTEAMS_MATCH_LIST_NOT_FOUND"), rows(builder.build(settings, entity)));
    }
}
