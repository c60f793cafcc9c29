package eu.ralravik.RalraVik_cz.mvp.league.list.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.DisableBordersViewTypeImplCash;
import eu.ralravik.RalraVik_cz.EventListAdapter;
import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.data.EventEntity;
import eu.ralravik.RalraVik_cz.data.LeagueEntity;
import eu.ralravik.RalraVik_cz.data.event.list.EventListEntity;
import eu.ralravik.RalraVik_cz.data.event.list.EventsPlan;
import eu.ralravik.RalraVik_cz.sportList.Sport;
import eu.ralravik.RalraVik_cz.sportList.Sports;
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
    private final Sport tennis = Sports.getById(2);

    private static LeagueEntity league(String name, boolean top) {
        LeagueEntity l = new LeagueEntity(name);
        l.setName(name);
        l.setCountryName("World");
        l.setSportId(2);
        l.setTop(top);
        return l;
    }

    private static void add(EventListEntity entity, String id, LeagueEntity l, int sportId) {
        EventEntity e = new EventEntity(id);
        e.setLeague(l);
        e.setHomeName(id);
        e.getModel().sportId = sportId;
        e.getModel().stageType = 1;
        entity.addEvent(e);
    }

    private String text(EventListAdapter adapter, int position, int id) {
        return ((TextView) adapter.getView(position, null, parent).findViewById(id)).getText().toString();
    }

    @Test
    public void leagueListShowsPopularThenAllLeaguesSectionsAndRefreshesItsAdapter() {
        EventListEntity entity = new EventListEntity();
        LeagueEntity rolandGarros = league("Roland Garros", true);
        add(entity, "a", rolandGarros, 2);
        add(entity, "b", league("Challenger", false), 2);
        add(entity, "c", rolandGarros, 2);
        add(entity, "x", league("Other sport", false), 99);
        EventListAdapterFactory factory = new EventListAdapterFactory(0, tennis);
        EventListAdapter adapter = factory.makeAdapter(null, app, entity);

        assertEquals(7, adapter.getCount());
        View popular = adapter.getView(0, null, parent);
        assertEquals("Popular competitions", ((TextView) popular.findViewById(R.id.tvHeader)).getText().toString());
        assertTrue(popular.findViewById(R.id.tvHeader).isSelected());
        assertEquals("Roland Garros", text(adapter, 1, R.id.league_name));
        assertEquals("World", text(adapter, 1, R.id.country_name));
        assertEquals("a", text(adapter, 2, R.id.event_row_home_name));
        assertFalse(adapter.getView(2, null, parent).isSelected());
        assertTrue(adapter.getView(3, null, parent).isSelected());
        View all = adapter.getView(4, popular, parent);
        assertSame(popular, all);
        assertEquals("All competitions", ((TextView) all.findViewById(R.id.tvHeader)).getText().toString());
        assertFalse(all.findViewById(R.id.tvHeader).isSelected());
        assertEquals(EventListAdapter.ViewType.LEAGUE_HEADER.getId(), adapter.getItemViewType(5));

        EventListEntity empty = new EventListEntity();
        int last = 1_600_000_000;
        int next = (int) (ServerTime.getInstance().getCurrentTimeUTCMillis() / 1000) + 2 * 86400 + 600;
        empty.setEventsPlan(new EventsPlan(last, next));
        assertSame(adapter, factory.makeAdapter(adapter, app, empty));
        assertEquals(2, adapter.getCount());
        View message = adapter.getView(0, null, parent);
        assertEquals("No matches today.", ((TextView) message.findViewById(R.id.no_match_today_msg)).getText().toString());
        assertEquals("Last match: " + TimeDateFormatter.DATE.getInTZFromSeconds(TimeZoneProviderImpl.getInstance(), last),
                ((TextView) message.findViewById(R.id.last_match_msg)).getText().toString());
        assertEquals("Next match: " + TimeDateFormatter.DATE.getInTZFromSeconds(TimeZoneProviderImpl.getInstance(), next),
                ((TextView) message.findViewById(R.id.next_match_msg)).getText().toString());
        TextView link = (TextView) adapter.getView(1, null, parent).findViewById(R.id.matches_empty_link);
        assertEquals(View.VISIBLE, link.getVisibility());
        assertEquals("Show matches in 2 days", link.getText().toString());
    }

    @Test
    public void emptyDayWithoutPlannedMatchesNamesTheCalendarRangeAndHasNoLink() {
        EventListEntity entity = new EventListEntity();
        entity.setEventsPlan(new EventsPlan(0, 0));
        EventListAdapter adapter = new EventListAdapterFactory(3, tennis).makeAdapter(null, app, entity);

        assertEquals(1, adapter.getCount());
        assertEquals("No matches on this day.", text(adapter, 0, R.id.no_match_today_msg));
        assertEquals("No match in the last 7 days.", text(adapter, 0, R.id.last_match_msg));
        assertEquals("No match in the next 7 days.", text(adapter, 0, R.id.next_match_msg));
        assertTrue(DisableBordersViewTypeImplCash.get(5).isDisableRowBorders());
        assertSame(DisableBordersViewTypeImplCash.get(5), DisableBordersViewTypeImplCash.get(5));
    }
}
