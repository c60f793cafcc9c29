/*
 * Builds a side menu by combining a PanelMenu over the sport list view with a
 * SportMenuDataProvider for the activity inside a MenuImpl.
 */
package eu.ralravik.RalraVik_cz.view.sidemenu;

import android.widget.ListView;

import eu.ralravik.RalraVik_cz.SportActivity;
import eu.ralravik.RalraVik_cz.view.dialog.DialogManager;

/**
 * Makes a screen's side menu over its sport list panel.
 */
public final class MenuFactory {

    /**
     * Cannot be instantiated; create is its only entry point.
     */
    private MenuFactory() {
    }

    public static Menu create(SportActivity activity, ListView sportListView, DialogManager dialogManager) {
        MenuImpl menu = new MenuImpl(dialogManager, new PanelMenu(sportListView), new SportMenuDataProvider(activity));
        // create runs init before it returns the menu, so callers always receive a menu that is
        // already set up.
        menu.init();
        return menu;
    }
}
