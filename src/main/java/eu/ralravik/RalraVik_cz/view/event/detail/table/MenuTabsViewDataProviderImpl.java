/*
 * Turns the nodes of a NodeListDataProvider into detail-tab rows. getRows asks the provider for
 * its nodes and has the row factory make one TabListableInterface per node, keeping the provider's
 * order.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.table;

import java.util.ArrayList;
import java.util.List;

import eu.ralravik.RalraVik_cz.view.event.detail.stats.TabListableRowViewFactory;
import eu.ralravik.RalraVik_cz.view.fragment.detail.TabFragment;
import eu.ralravik.sharedlib.data.table.model.Node;
import eu.ralravik.sharedlib.data.table.view.nodeList.NodeListDataProvider;

/**
 * One tab row per node of the data provider, made by the row factory.
 */
public class MenuTabsViewDataProviderImpl implements MenuTabsViewDataProvider {
    private final NodeListDataProvider dataProvider;
    private final TabListableRowViewFactory rowViewFactory;

    public MenuTabsViewDataProviderImpl(NodeListDataProvider dataProvider, TabListableRowViewFactory rowViewFactory) {
        this.dataProvider = dataProvider;
        this.rowViewFactory = rowViewFactory;
    }

    @Override
    public List<TabFragment.TabListableInterface> getRows() {
        // Each call builds a new list and asks the factory for new rows, so rows are never shared
        // between calls. An empty node list gives an empty row list.
        List<TabFragment.TabListableInterface> rows = new ArrayList<>();
        for (Node node : dataProvider.getNodes()) {
            rows.add(rowViewFactory.makeRow(node));
        }
        return rows;
    }
}
