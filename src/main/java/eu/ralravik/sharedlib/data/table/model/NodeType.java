package eu.ralravik.sharedlib.data.table.model;

/**
 * Kinds of node in a detail table tree.
 */
public enum NodeType {
    /**
     * Live comment rows are only the direct children of the root node.
     */
    ROOT,
    LIVE_COMMENT,
    LIVE_COMMENT_BALL,
    LIVE_COMMENT_OVER
}
