/*
 * Drives EventListActivity under Robolectric to test its side menu. The home button opens the
 * menu, a row opens either the settings screen or a sport's event list, and choosing a row closes
 * the menu. It then checks that an open menu survives recreation, loads fresh rows after a stop
 * and a start, and ends up closed once disabled. The menu's state is read by reflection from the
 * field named menu.
 */
package eu.ralravik.RalraVik_cz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.view.sidemenu.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EventListActivityTest {

    @Test
    public void leftButtonOpensSideMenuWhoseRowsOpenScreens() {
        ActivityController<EventListActivity> controller = Robolectric.buildActivity(EventListActivity.class).setup();
        EventListActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.side_menu);
        Menu menu = ReflectionHelpers.getField(activity, "menu");

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(list.isShown());
        ListAdapter rows = list.getAdapter();
        // Row 0 is the settings row and row 1 a sport row; they use different layouts, so each is
        // read through a different text view id.
        assertEquals(2, rows.getCount());
        assertEquals(Translate.get("TRANS_PORTABLE_SETTINGS"), ((TextView) rows.getView(0, null, list).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Tennis", ((TextView) rows.getView(1, null, list).findViewById(R.id.sport_name)).getText().toString());

        // Position 1 is clicked with id 2. The test then expects an EventListActivity intent
        // carrying sport id 2, and the menu both hidden and closed.
        list.performItemClick(null, 1, 2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra(SportActivity.ARG_SPORT_ID, -1));
        assertFalse(list.isShown());
        assertFalse(menu.isOpen());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        // Position 0 is the settings row; it is clicked with id -1 and is still expected to start
        // SettingsActivity.
        list.performItemClick(null, 0, -1);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // an open menu stays open when the screen is made again
        shadowOf(activity).clickMenuItem(android.R.id.home);
        // recreate() builds a new activity instance, so every later lookup goes through
        // controller.get() instead of activity.
        controller.recreate();
        assertTrue(controller.get().findViewById(R.id.side_menu).isShown());

        // stopped and started again, the open menu loads its rows again
        rows = ((ListView) controller.get().findViewById(R.id.side_menu)).getAdapter();
        controller.pause().stop();
        controller.restart().start().resume();
        // The assertion reads the old adapter first and only then puts the new adapter in rows,
        // which the checks below use.
        assertNotSame(rows, rows = ((ListView) controller.get().findViewById(R.id.side_menu)).getAdapter());
        assertEquals(2, rows.getCount());
        // getView gets the list from before recreation as its parent; only the text of the
        // returned row is checked.
        assertEquals("Tennis", ((TextView) rows.getView(1, null, list).findViewById(R.id.sport_name)).getText().toString());

        // Read again because the recreated activity has its own menu field.
        menu = ReflectionHelpers.getField(controller.get(), "menu");
        // Whatever state toggle leaves the menu in, after it is disabled a home click must leave
        // it closed and hidden.
        menu.toggle();
        menu.disable();
        shadowOf(controller.get()).clickMenuItem(android.R.id.home);
        assertFalse(menu.isOpen());
        assertFalse(controller.get().findViewById(R.id.side_menu).isShown());
    }
}
