package eu.ralravik.javalib.mvp.event.list.model;

import eu.ralravik.javalib.mvp.actionbar.view.ActionBarConfig;

/**
 * The action bar of the My Games screen: its two tabs, the selected one, the sport and the look.
 */
public interface MyGamesActionBarModel<S> {

    enum TabType {
        MY_GAMES,
        MY_TEAMS
    }

    /**
     * Drawable resource id of the left button's icon.
     */
    int getMenuIconResource();

    String getMyGamesTitle();

    String getMyTeamsTitle();

    TabType getSelectedTab();

    ActionBarConfig getActionBarConfig();

    /**
     * Any object; the presenter shows its toString as the subtitle, and an empty subtitle when it
     * is null.
     */
    S getSport();

    boolean hasLogo();
}
