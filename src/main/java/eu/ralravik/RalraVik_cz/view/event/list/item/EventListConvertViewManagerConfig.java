package eu.ralravik.RalraVik_cz.view.event.list.item;

import eu.ralravik.RalraVik_cz.utils.TabTypes;

/**
 * How the event rows of one list are made.
 */
public interface EventListConvertViewManagerConfig {
    int getDay();

    TabTypes getTab();

    /**
     * The row draws the closing border of its table.
     */
    boolean isLastInTable();

    /**
     * The row is listed under a followed participant (My Teams by teams).
     */
    boolean isMyTeamsTeams();

    /**
     * The row draws no borders; the list adds delimiter rows instead.
     */
    boolean isDisableBorders();
}
