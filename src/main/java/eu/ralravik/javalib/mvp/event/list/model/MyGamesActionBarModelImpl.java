/*
 * Immutable value holder for the My Games action bar. MyGamesActionBarPresenter reads it to set
 * the background, a subtitle from the sport's text, the logo, the two tabs and the left button
 * icon.
 */
package eu.ralravik.javalib.mvp.event.list.model;

import eu.ralravik.javalib.mvp.actionbar.view.ActionBarConfig;

public class MyGamesActionBarModelImpl<S> implements MyGamesActionBarModel<S> {

    /**
     * Drawable resource id that the presenter puts on the left button.
     */
    private final int menuIconResource;
    private final String myGamesTitle;
    private final String myTeamsTitle;
    /**
     * MY_TEAMS selects the second tab; any other value, null included, selects the first.
     */
    private final TabType selectedTab;
    private final ActionBarConfig actionBarConfig;
    /**
     * Shown as the subtitle through its toString; a null sport gives an empty subtitle.
     */
    private final S sport;
    /**
     * Goes to setLogo: true shows the config's image as the logo, false the plain icon.
     */
    private final boolean hasLogo;

    public MyGamesActionBarModelImpl(int menuIconResource, String myGamesTitle, String myTeamsTitle, TabType selectedTab,
                                     ActionBarConfig actionBarConfig, S sport, boolean hasLogo) {
        this.menuIconResource = menuIconResource;
        this.myGamesTitle = myGamesTitle;
        this.myTeamsTitle = myTeamsTitle;
        this.selectedTab = selectedTab;
        this.actionBarConfig = actionBarConfig;
        this.sport = sport;
        this.hasLogo = hasLogo;
    }

    @Override
    public int getMenuIconResource() {
        return menuIconResource;
    }

    @Override
    public String getMyGamesTitle() {
        return myGamesTitle;
    }

    @Override
    public String getMyTeamsTitle() {
        return myTeamsTitle;
    }

    @Override
    public TabType getSelectedTab() {
        return selectedTab;
    }

    @Override
    public ActionBarConfig getActionBarConfig() {
        return actionBarConfig;
    }

    @Override
    public S getSport() {
        return sport;
    }

    @Override
    public boolean hasLogo() {
        return hasLogo;
    }
}
