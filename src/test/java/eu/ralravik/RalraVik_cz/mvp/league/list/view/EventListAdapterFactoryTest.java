/*
 * Checks how EventListAdapterFactory turns an EventListEntity into rows of an EventListAdapter for
 * one sport and day offset. With events, it builds a popular-competitions header, then the top
 * leagues with their events, then an all-competitions header with the other leagues; events of
 * another sport are left out. With no events, it builds a message row from the entity's
 * EventsPlan, plus a link row when the next match is close enough. Passing an existing adapter
 * refills that adapter.
 */
package eu.ralravik.RalraVik_cz.mvp.league.list.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.EventListAdapter;
import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.data.EventEntity;
import eu.ralravik.RalraVik_cz.data.LeagueEntity;
import eu.ralravik.RalraVik_cz.data.event.list.EventListEntity;
import eu.ralravik.RalraVik_cz.data.event.list.EventsPlan;
import eu.ralravik.RalraVik_cz.sportList.Sport;
import eu.ralravik.RalraVik_cz.sportList.Sports;
import eu.ralravik.javalib.utils.time.MidnightResolver;
import eu.ralravik.javalib.utils.time.ServerTime;
import eu.ralravik.javalib.utils.time.TimeDateFormatter;
import eu.ralravik.javalib.utils.time.TimeZoneProviderImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventListAdapterFactoryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(app);
    /**
     * Sport id 2 is the id that the helper leagues and most events carry, so only event x falls
     * outside the list.
     */
    private final Sport tennis = Sports.getById(2);

    /**
     * Builds a tennis league under the fixed country World; top decides which of the two sections
     * the league lands in.
     */
    private static LeagueEntity league(String name, boolean top) {
        LeagueEntity l = new LeagueEntity(name);
        l.setName(name);
        l.setCountryName("World");
        l.setSportId(2);
        l.setTop(top);
        return l;
    }

    /**
     * Adds one event whose home name equals its id, so its row can be recognised by its text; the
     * sport id is set on the event's model, apart from the league's.
     */
    private static void add(EventListEntity entity, String id, LeagueEntity l, int sportId) {
        EventEntity e = new EventEntity(id);
        e.setLeague(l);
        e.setHomeName(id);
        e.getModel().sportId = sportId;
        e.getModel().stageType = 1;
        entity.addEvent(e);
    }

    /**
     * Inflates the row at a position with no view to recycle and reads one TextView from it. A
     * trailing asterisk marks a selected view or row, and (gone) marks a view that is not VISIBLE,
     * so one string captures text, selection and visibility together.
     */
    private String text(EventListAdapter adapter, int position, int id) {
        View row = adapter.getView(position, null, parent);
        View view = row.findViewById(id);
        return ((TextView) view).getText() + (view.isSelected() || row.isSelected() ? "*" : "") + (view.getVisibility() == View.VISIBLE ? "" : " (gone)");
    }

    @Test
    public void leagueListShowsLeagueSectionsOrEmptyDayMessageAndLinkAndRefreshesItsAdapter() {
        EventListEntity entity = new EventListEntity();
        LeagueEntity rolandGarros = league("Roland Garros", true);
        add(entity, "a", rolandGarros, 2);
        add(entity, "b", league("Challenger", false), 2);
        add(entity, "c", rolandGarros, 2);
        add(entity, "x", league("Other sport", false), 99);
        EventListAdapterFactory factory = new EventListAdapterFactory(0, tennis);
        EventListAdapter adapter = factory.makeAdapter(null, app, entity);

        // There are seven rows: header, Roland Garros, a, c, header, Challenger, b. Event x of
        // sport 99 adds nothing, and c joins a under the same league even though b was added
        // between them. The asterisks show that the first header and the last event of each league
        // are in the selected state.
        assertEquals(7, adapter.getCount());
        assertEquals("Popular competitions* Roland Garros World a c* All competitions Challenger b*", text(adapter, 0, R.id.tvHeader) + " "
                + text(adapter, 1, R.id.league_name) + " " + text(adapter, 1, R.id.country_name) + " " + text(adapter, 2, R.id.event_row_home_name)
                + " " + text(adapter, 3, R.id.event_row_home_name) + " "
                + text(adapter, 4, R.id.tvHeader) + " " + text(adapter, 5, R.id.league_name) + " " + text(adapter, 6, R.id.event_row_home_name));

        EventListEntity empty = new EventListEntity();
        int last = 1_600_000_000;
        // The next match is two days and ten minutes past the current UTC midnight, so the link
        // row offers matches in 2 days.
        int next = MidnightResolver.getUTCMidnightSecondsFromCurrentTime(ServerTime.getInstance()) + 2 * 86400 + 600;
        empty.setEventsPlan(new EventsPlan(last, next));
        // Given an existing adapter, makeAdapter returns that same adapter refilled instead of
        // creating a new one.
        assertSame(adapter, factory.makeAdapter(adapter, app, empty));
        // The two rows are the message and the link.
        assertEquals(2, adapter.getCount());
        assertEquals("No matches today. Last match: " + TimeDateFormatter.DATE.getInTZFromSeconds(TimeZoneProviderImpl.getInstance(), last)
                + " Next match: " + TimeDateFormatter.DATE.getInTZFromSeconds(TimeZoneProviderImpl.getInstance(), next) + " Show matches in 2 days",
                text(adapter, 0, R.id.no_match_today_msg) + " " + text(adapter, 0, R.id.last_match_msg) + " "
                + text(adapter, 0, R.id.next_match_msg) + " " + text(adapter, 1, R.id.matches_empty_link));

        empty.setEventsPlan(new EventsPlan(0, 0));
        // With both plan times at zero and a day offset of 3, the message speaks of this day
        // instead of today and there is no link row, so the count drops to 1.
        adapter = new EventListAdapterFactory(3, tennis).makeAdapter(null, app, empty);
        assertEquals(1, adapter.getCount());
        assertEquals("No matches on this day. No match in the last 7 days. No match in the next 7 days.", text(adapter, 0, R.id.no_match_today_msg)
                + " " + text(adapter, 0, R.id.last_match_msg) + " " + text(adapter, 0, R.id.next_match_msg));
    }
}
