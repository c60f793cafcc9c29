/*
 * Immutable value with the settings used to build the rows of one event list, read back through
 * the EventListConvertViewManagerConfig getters.
 */
package eu.ralravik.RalraVik_cz.view.event.list.item;

import eu.ralravik.RalraVik_cz.utils.TabTypes;

public class EventListConvertViewManagerConfigImpl implements EventListConvertViewManagerConfig {

    private final int day;
    private final TabTypes tab;
    private final boolean lastInTable;
    private final boolean myTeamsTeams;
    private final boolean disableBorders;

    /**
     * Plain rows are not under a followed participant and draw their own borders. For these rows
     * Layout.getLayout(model, config) returns DUEL.
     */
    public EventListConvertViewManagerConfigImpl(int day, TabTypes tab, boolean lastInTable) {
        this(day, tab, lastInTable, false, false);
    }

    /**
     * When myTeamsTeams is true, Layout.getLayout(model, config) returns DUEL_MY_TEAMS, whatever
     * the event is.
     */
    public EventListConvertViewManagerConfigImpl(int day, TabTypes tab, boolean lastInTable, boolean myTeamsTeams, boolean disableBorders) {
        this.day = day;
        this.tab = tab;
        this.lastInTable = lastInTable;
        this.myTeamsTeams = myTeamsTeams;
        this.disableBorders = disableBorders;
    }

    @Override
    public int getDay() {
        return day;
    }

    @Override
    public TabTypes getTab() {
        return tab;
    }

    @Override
    public boolean isLastInTable() {
        return lastInTable;
    }

    @Override
    public boolean isMyTeamsTeams() {
        return myTeamsTeams;
    }

    @Override
    public boolean isDisableBorders() {
        return disableBorders;
    }
}
