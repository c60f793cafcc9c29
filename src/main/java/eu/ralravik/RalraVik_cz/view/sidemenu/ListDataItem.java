package eu.ralravik.RalraVik_cz.view.sidemenu;

import eu.ralravik.RalraVik_cz.view.list.DataAdapter;

/**
 * A row of the side menu that acts when clicked.
 */
public interface ListDataItem extends DataAdapter.AdapterItem {

    /**
     * Called by the menu when this row is tapped.
     */
    void onClick();
}
