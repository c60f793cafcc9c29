/*
 * Checks that presenters made by MyGamesActionBarPresenterFactoryImpl fill a real activity's
 * action bar. They set two tabs, a subtitle taken from the sport id, the logo option, and a
 * selected tab chosen by the filter type. Each presenter is made and presented at once, and the
 * assertions read the same ActionBar afterwards, so each later present overwrites what the earlier
 * one set.
 */
package eu.ralravik.RalraVik_cz.mvp.event.list.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;

import eu.ralravik.RalraVik_cz.EventListActivity;
import eu.ralravik.RalraVik_cz.mvp.event.list.view.FilterType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyGamesActionBarPresenterFactoryImplTest {

    @Test
    public void presenterShowsMyGamesAndMyTeamsTabsWithTheFiltersTabSelectedAndTheSport() {
        EventListActivity activity = Robolectric.buildActivity(EventListActivity.class).setup().get();
        ActionBar actionBar = activity.getActionBar();

        // FILTER_MY_TEAMS_TIMELINE selects the second tab (index 1), as FILTER_MYTEAMS does
        // further down, and sport id 2 yields the subtitle Tennis; this call uses the make(null)
        // overload, while the later calls use make().
        new MyGamesActionBarPresenterFactoryImpl(activity.getActionBarFiller(), FilterType.FILTER_MY_TEAMS_TIMELINE, 2).make(null).present();
        assertEquals(ActionBar.NAVIGATION_MODE_TABS, actionBar.getNavigationMode());
        assertEquals(2, actionBar.getTabCount());
        assertEquals("My Games", actionBar.getTabAt(0).getText().toString());
        assertEquals("My Teams", actionBar.getTabAt(1).getText().toString());
        assertEquals(1, actionBar.getSelectedNavigationIndex());
        assertEquals("Tennis", actionBar.getSubtitle().toString());
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_USE_LOGO) != 0);

        // Presenting again on the same bar still leaves two tabs, so a presenter replaces the tabs
        // rather than appending to them; FILTER_MYGAMES selects index 0.
        new MyGamesActionBarPresenterFactoryImpl(activity.getActionBarFiller(), FilterType.FILTER_MYGAMES, 2).make().present();
        assertEquals(2, actionBar.getTabCount());
        assertEquals(0, actionBar.getSelectedNavigationIndex());
        new MyGamesActionBarPresenterFactoryImpl(activity.getActionBarFiller(), FilterType.FILTER_MYTEAMS, 2).make().present();
        assertEquals(1, actionBar.getSelectedNavigationIndex());
    }
}
