package eu.ralravik.RalraVik_cz.view.sidemenu;

import eu.ralravik.RalraVik_cz.view.list.DataAdapter;

/**
 * Hears the side menu's adapter each time its data has loaded.
 */
interface DataListener {

    /**
     * The same adapter may arrive again, since SportMenuDataProvider reuses it until recycle.
     */
    void onLoaded(DataAdapter<ListDataItem> dataAdapter);
}
