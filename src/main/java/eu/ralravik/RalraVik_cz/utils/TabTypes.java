package eu.ralravik.RalraVik_cz.utils;

/**
 * The tabs of the main screen that show event lists.
 */
public enum TabTypes {
    /**
     * forEvent uses the tab names in its cache keys.
     */
    MATCHES,
    MYGAMES
}
