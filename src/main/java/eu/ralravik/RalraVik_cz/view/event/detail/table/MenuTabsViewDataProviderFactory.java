package eu.ralravik.RalraVik_cz.view.event.detail.table;

/**
 * Builds the data provider of a detail tab.
 */
public interface MenuTabsViewDataProviderFactory {
    /**
     * Returns the provider whose getRows fills the tab.
     */
    MenuTabsViewDataProvider makeMenuTabsViewDataProvider();
}
