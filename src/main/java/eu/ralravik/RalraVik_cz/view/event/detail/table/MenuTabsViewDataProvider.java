package eu.ralravik.RalraVik_cz.view.event.detail.table;

import java.util.List;

import eu.ralravik.RalraVik_cz.view.fragment.detail.TabFragment;

/**
 * The rows of a detail tab.
 */
public interface MenuTabsViewDataProvider {
    /**
     * MenuTabsViewDataProviderImpl builds a new list on every call.
     */
    List<TabFragment.TabListableInterface> getRows();
}
