package eu.ralravik.sharedlib.data.table.view.nodeList;

import eu.ralravik.sharedlib.data.table.model.NodeType;

/**
 * How rows of one node type are shown: the view they are drawn through and its filler.
 */
public class NodeRowSetup<V extends NodeView> {
    /**
     * The row filter compares this type with ==, as enum constants.
     */
    private final NodeType nodeType;
    /**
     * One view instance serves every row of this node type.
     */
    private final V nodeViewImpl;
    private final NodeViewFiller<V> nodeViewFiller;

    public NodeRowSetup(NodeType nodeType, V nodeViewImpl, NodeViewFiller<V> nodeViewFiller) {
        this.nodeType = nodeType;
        this.nodeViewImpl = nodeViewImpl;
        this.nodeViewFiller = nodeViewFiller;
    }

    public NodeType getNodeType() {
        return nodeType;
    }

    public V getNodeViewImpl() {
        return nodeViewImpl;
    }

    public NodeViewFiller<V> getNodeViewFiller() {
        return nodeViewFiller;
    }
}
