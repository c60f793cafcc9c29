/*
 * Tests MenuImpl wired to a DialogManager, a PanelMenu over a ListView and a
 * SportMenuDataProvider. The sport rows load when the menu is first toggled open. Toggles while a
 * dialog is showing leave the menu as it is, and enable or disable calls made then take effect
 * once the dialog hides. Recycling and restoring rebuilds the adapter, and clicking a row starts
 * SportActivity and closes the menu.
 */
package eu.ralravik.RalraVik_cz.view.sidemenu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import eu.ralravik.RalraVik_cz.EventListActivity;
import eu.ralravik.RalraVik_cz.SportActivity;
import eu.ralravik.RalraVik_cz.view.dialog.DialogManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuImplTest {

    @Test
    public void menuShowsLoadedSportsAndHoldsRequestsDuringDialogs() {
        EventListActivity activity = Robolectric.buildActivity(EventListActivity.class).setup().get();
        DialogManager dialogs = new DialogManager();
        ListView list = new ListView(activity);
        list.setVisibility(View.GONE);
        SportMenuDataProvider provider = new SportMenuDataProvider(activity);
        MenuImpl menu = new MenuImpl(dialogs, new PanelMenu(list), provider);
        menu.init();
        // init does not load rows, so the adapter stays null until the first toggle opens the
        // menu.
        assertNull(list.getAdapter());

        menu.toggle();
        ListAdapter loaded = list.getAdapter();
        assertEquals(2, loaded.getCount());
        assertTrue(menu.isOpen());

        // during a dialog the menu stays as it is; the last enable or disable applies when it hides
        dialogs.onShowDialog(DialogManager.Types.LOGIN);
        menu.toggle();
        assertTrue(menu.isOpen());
        // The disable made during the dialog applies when the dialog hides, after which two
        // toggles leave the menu closed.
        menu.disable();
        dialogs.onHideDialog(DialogManager.Types.LOGIN);
        menu.toggle();
        menu.toggle();
        assertFalse(menu.isOpen());
        dialogs.onShowDialog(DialogManager.Types.LOGIN);
        // The enable made during the dialog applies on hide, so the next toggle opens the menu
        // again.
        menu.enable();
        dialogs.onHideDialog(DialogManager.Types.LOGIN);
        menu.toggle();
        assertTrue(menu.isOpen());

        // recycled and restored, the rows load again at once
        menu.recycle();
        menu.restore();
        assertNotSame(loaded, list.getAdapter());
        assertEquals(2, list.getAdapter().getCount());
        assertNull(menu.listViewState);

        // Clicking position 1 with id 2 starts SportActivity with sport id 2 and closes the menu.
        list.performItemClick(null, 1, 2);
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra(SportActivity.ARG_SPORT_ID, -1));
        assertFalse(menu.isOpen());
    }
}
