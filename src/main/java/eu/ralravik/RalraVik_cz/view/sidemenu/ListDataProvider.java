package eu.ralravik.RalraVik_cz.view.sidemenu;

/**
 * Loads the side menu's rows and hands the adapter to its listener after each load.
 */
interface ListDataProvider {

    /**
     * Until a listener is set, SportMenuDataProvider's update does nothing.
     */
    void setListener(DataListener listener);

    /**
     * Loads the rows again.
     */
    void update();

    /**
     * Frees what the provider holds while the menu is not used.
     */
    void recycle();

    /**
     * Starts again after recycle.
     */
    void restore();
}
