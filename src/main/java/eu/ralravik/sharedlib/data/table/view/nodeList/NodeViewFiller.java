package eu.ralravik.sharedlib.data.table.view.nodeList;

import eu.ralravik.sharedlib.data.table.model.Node;

/**
 * Fills a node row's view from the node.
 */
public interface NodeViewFiller<V extends NodeView> {
    /**
     * The view is the one held by the node type's setup, shared by all its rows.
     */
    void fillView(Node node, V view);
}
