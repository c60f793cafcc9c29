package eu.ralravik.RalraVik_cz.view.event.detail.stats;

import android.view.View;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.ViewFiller;
import eu.ralravik.RalraVik_cz.view.event.detail.table.NodeTypesConvertViewManager;
import eu.ralravik.RalraVik_cz.view.fragment.detail.TabFragment;
import eu.ralravik.sharedlib.data.table.model.Node;

/**
 * Makes the tab list row of a node; its view comes from the manager of the node's type. Selectable
 * rows get the list selector as background.
 */
public class TabListableRowViewFactory {
    private final NodeTypesConvertViewManager convertViewManager;
    private final boolean selectable;

    public TabListableRowViewFactory(NodeTypesConvertViewManager convertViewManager, boolean selectable) {
        this.convertViewManager = convertViewManager;
        this.selectable = selectable;
    }

    /**
     * The row keeps this node and draws it on every fillView call.
     */
    public TabFragment.TabListableInterface makeRow(final Node node) {
        return new TabFragment.TabListableInterface() {
            @Override
            public ViewType getViewType() {
                return ViewType.NODE_ROW;
            }

            @Override
            public View fillView(TabFragment.DetailTabSettings detailTabSettings) {
                // The manager gets the parent and the reused convertView and returns the view to
                // show.
                View view = convertViewManager.getView(detailTabSettings.context(), detailTabSettings.parent(), detailTabSettings.convertView(), node);
                if (selectable) {
                    // Set after getView, so it overrides whatever background the manager gave the
                    // view.
                    view.setBackgroundResource(R.drawable.listview_selector);
                }
                return view;
            }

            @Override
            public ViewFiller.ViewModel viewModel() {
                // Node rows are filled through fillView, not a view model.
                return null;
            }
        };
    }
}
