/*
 * Checks the two standings DataProviders, which both put the league as a header at position 0
 * ahead of their rows. The league-list provider takes StandingModels and shows one row per model.
 * The stage-list provider takes one StandingModel and shows one row per stage. Both give the
 * header its own view type, and the two providers differ in the header's background drawable.
 */
package eu.ralravik.RalraVik_cz.mvp.standing.list.league.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.*;
import android.widget.*;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.javalib.data.standingsList.StandingLeagueModel;
import eu.ralravik.javalib.data.standingsList.StandingModel;
import eu.ralravik.javalib.data.standingsList.StandingStageModel;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {

    @Test
    public void standingsListsShowTheLeagueHeaderThenLeagueOrStageRows() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        StandingLeagueModel league = new StandingLeagueModel(2, "ATP Paris");
        StandingModel singles = new StandingModel(league, "Singles");
        singles.getStages().add(new StandingStageModel("Group A"));
        singles.getStages().add(new StandingStageModel("Play-off"));
        // Two models of one league give three items: the shared league header, then Singles and
        // Doubles in list order.
        DataProvider leagues = new DataProvider(new ArrayList<>(Arrays.asList(singles, new StandingModel(league, "Doubles"))));
        assertEquals(3, leagues.count());
        assertTrue(leagues.isHeader(0));
        assertFalse(leagues.isHeader(1));
        assertSame(league, leagues.getItem(0));
        assertSame(singles, leagues.getItem(1));
        View header = leagues.getView(0, null, parent);
        assertEquals("ATP Paris", text(header, R.id.textHeaderCountry));
        assertEquals(R.drawable.event_list_bg_popular_leagues_header, shadowOf(header.getBackground()).getCreatedFromResId());
        View row = leagues.getView(2, null, parent);
        assertEquals("Doubles", text(row, R.id.tvLeagueName));
        // Passing the Doubles row back as convertView for position 1 returns the same view, now
        // bound to Singles.
        assertSame(row, leagues.getView(1, row, parent));
        assertEquals("Singles", text(row, R.id.tvLeagueName));
        // the header's view is never recycled into a row
        assertNotEquals(leagues.getItemViewType(0), leagues.getItemViewType(1));
        assertEquals(leagues.getItemViewType(1), leagues.getItemViewType(2));

        eu.ralravik.RalraVik_cz.mvp.standing.list.stage.view.DataProvider stages = new eu.ralravik.RalraVik_cz.mvp.standing.list.stage.view.DataProvider(singles);
        // The stage provider counts the league header plus the two stages of Singles, so Play-off
        // sits at position 2.
        assertEquals(3, stages.count());
        assertSame(league, stages.getItem(0));
        header = stages.getView(0, null, parent);
        assertEquals("ATP Paris", text(header, R.id.textHeaderCountry));
        assertEquals(R.drawable.event_list_bg_all_leagues_header, shadowOf(header.getBackground()).getCreatedFromResId());
        assertEquals("Play-off", text(stages.getView(2, null, parent), R.id.tvStageName));
        assertNotEquals(stages.getItemViewType(0), stages.getItemViewType(1));
    }

    /**
     * Finds a TextView by id under the given root and returns its text as a String.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
