package eu.ralravik.RalraVik_cz;

/**
 * Type of an event list row: its adapter view type id and how the row behaves when the list
 * scrolls (sticky header, end of a sticky header) and whether its borders are drawn.
 */
public interface ViewTypeInterface {
    boolean isSticky();

    boolean isStickyStopper();

    boolean isDisableRowBorders();

    /**
     * This is the adapter view type, so rows with the same id share recycled views.
     */
    int getId();
}
