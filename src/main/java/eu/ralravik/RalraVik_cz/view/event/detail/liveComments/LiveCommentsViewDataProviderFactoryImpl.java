/*
 * Builds the data provider for the live comments tab from a root node. It creates a
 * LiveCommentsDataProviderImpl with one view for each row kind: comment, ball and over. For each
 * kind it takes the row setup and wires a convert view manager that pairs a holder class and
 * layout with that row's view and filler. The managers are registered by node type in one builder,
 * and the resulting lookup plus the provider's data provider are wrapped in a
 * MenuTabsViewDataProviderImpl.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.liveComments;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.event.detail.nodeRows.RowDefaultFiller;
import eu.ralravik.RalraVik_cz.view.event.detail.nodeRows.RowDefaultViewImpl;
import eu.ralravik.RalraVik_cz.view.event.detail.nodeRows.TaggedTextImpl;
import eu.ralravik.RalraVik_cz.view.event.detail.stats.TabListableRowViewFactory;
import eu.ralravik.RalraVik_cz.view.event.detail.table.MenuTabsViewDataProvider;
import eu.ralravik.RalraVik_cz.view.event.detail.table.MenuTabsViewDataProviderFactory;
import eu.ralravik.RalraVik_cz.view.event.detail.table.MenuTabsViewDataProviderImpl;
import eu.ralravik.RalraVik_cz.view.event.detail.table.NodeConvertViewManager;
import eu.ralravik.RalraVik_cz.view.event.detail.table.NodeTypesConvertViewManagerBuilder;
import eu.ralravik.RalraVik_cz.view.event.detail.taggedText.TaggedTextViewImpl;
import eu.ralravik.RalraVik_cz.view.util.ConvertViewManager;
import eu.ralravik.sharedlib.data.table.model.Node;
import eu.ralravik.sharedlib.data.table.view.liveComments.LiveCommentsDataProviderImpl;
import eu.ralravik.sharedlib.data.table.view.nodeList.NodeRowSetup;

public class LiveCommentsViewDataProviderFactoryImpl implements MenuTabsViewDataProviderFactory {

    /**
     * Root of the node tree the tab shows; each call to makeMenuTabsViewDataProvider builds a new
     * provider over this same root.
     */
    private Node nodeRoot;

    public LiveCommentsViewDataProviderFactoryImpl(Node nodeRoot) {
        this.nodeRoot = nodeRoot;
    }

    @Override
    public MenuTabsViewDataProvider makeMenuTabsViewDataProvider() {
        // The comment and ball views each get their own TaggedTextViewImpl and TaggedTextImpl, so
        // the two row kinds keep separate tagged text objects.
        LiveCommentsDataProviderImpl liveCommentsDataProvider = new LiveCommentsDataProviderImpl<>(
                nodeRoot,
                new LiveCommentsCommentViewImpl(new TaggedTextViewImpl(new TaggedTextImpl())),
                new LiveCommentsBallViewImpl(new TaggedTextViewImpl(new TaggedTextImpl())),
                new LiveCommentsOverViewImpl()
        );

        // Collects one convert view manager per node type. Each row kind below follows the same
        // steps: read its row setup, build a NodeConvertViewManager from holder class, layout and
        // filler, then register it under the setup's node type.
        NodeTypesConvertViewManagerBuilder nodeTypesConvertViewManagerBuilder = new NodeTypesConvertViewManagerBuilder();

        NodeRowSetup rowSetupComment = liveCommentsDataProvider.getRowSetupComment();
        // The cast to RowDefaultViewImpl throws ClassCastException if the setup's view is not of
        // that type; LiveCommentsBallViewImpl, for one, extends it.
        ConvertViewManager nodeConvertViewManagerComment = new NodeConvertViewManager<>(
                LiveCommentsCommentHolder.class,
                R.layout.fragment_event_detail_tab_no_data_row_layout,
                new RowDefaultFiller(
                        (RowDefaultViewImpl) rowSetupComment.getNodeViewImpl(),
                        rowSetupComment.getNodeViewFiller()
                )
        ).getConvertViewManager();
        nodeTypesConvertViewManagerBuilder.setNodeTypeConvertViewManager(
                rowSetupComment.getNodeType(),
                nodeConvertViewManagerComment);

        NodeRowSetup rowSetupBall = liveCommentsDataProvider.getRowSetupBall();
        // Ball rows alone get their own layout, which holds the three views LiveCommentsBallHolder
        // binds.
        ConvertViewManager nodeConvertViewManagerBall = new NodeConvertViewManager<>(
                LiveCommentsBallHolder.class,
                R.layout.fragment_event_detail_tab_live_comments_cricket_ball,
                new RowDefaultFiller(
                        (RowDefaultViewImpl) rowSetupBall.getNodeViewImpl(),
                        rowSetupBall.getNodeViewFiller()
                )
        ).getConvertViewManager();
        nodeTypesConvertViewManagerBuilder.setNodeTypeConvertViewManager(
                rowSetupBall.getNodeType(),
                nodeConvertViewManagerBall);

        NodeRowSetup rowSetupOver = liveCommentsDataProvider.getRowSetupOver();
        // Over rows reuse the comment row layout; LiveCommentsOverHolder recolours it so the two
        // kinds look different.
        ConvertViewManager nodeConvertViewManagerOver = new NodeConvertViewManager<>(
                LiveCommentsOverHolder.class,
                R.layout.fragment_event_detail_tab_no_data_row_layout,
                new RowDefaultFiller(
                        (RowDefaultViewImpl) rowSetupOver.getNodeViewImpl(),
                        rowSetupOver.getNodeViewFiller()
                )
        ).getConvertViewManager();
        nodeTypesConvertViewManagerBuilder.setNodeTypeConvertViewManager(
                rowSetupOver.getNodeType(),
                nodeConvertViewManagerOver);

        // createNodeTypesConvertViewManager runs after all three registrations, so the lookup it
        // returns covers comment, ball and over rows.
        MenuTabsViewDataProvider menuTabsViewDataProvider = new MenuTabsViewDataProviderImpl(
                liveCommentsDataProvider.getDataProvider(),
                new TabListableRowViewFactory(
                        nodeTypesConvertViewManagerBuilder.createNodeTypesConvertViewManager(),
                        false
                )
        );
        return menuTabsViewDataProvider;
    }
}
