package eu.ralravik.RalraVik_cz.data;

/**
 * What a sport menu row shows.
 */
public interface SportModel {
    /**
     * The name shown on the row. The subtitle may be null, as SportEntity returns.
     */
    String getMenuName();

    String getMenuSubTitle();

    int getLiveEventsCount();

    int getTodayEventsCount();

    boolean markAsNew();
}
