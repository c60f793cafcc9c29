package eu.ralravik.RalraVik_cz.mvp.event.list.view;

/**
 * Filters of the My Games screen. A sub filter names the filter it belongs to as its parent; a top
 * filter is its own parent.
 */
public enum FilterType {
    FILTER_MYGAMES(null),
    FILTER_MYTEAMS(null),
    /**
     * FILTER_MYTEAMS must stay declared above its sub filters.
     */
    FILTER_MY_TEAMS_TIMELINE(FILTER_MYTEAMS),
    FILTER_MY_TEAMS_TEAMS(FILTER_MYTEAMS);

    public final FilterType parent;

    FilterType(FilterType parent) {
        // A constant cannot name itself in its own declaration, so null means "self".
        this.parent = parent == null ? this : parent;
    }
}
