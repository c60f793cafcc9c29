package eu.ralravik.sharedlib.data.table.view.liveComments;

import eu.ralravik.sharedlib.data.table.view.nodeList.NodeView;

/**
 * The summary row of an over.
 */
public interface LiveCommentsOverView extends NodeView {
    /**
     * Gets the over node's TEXT value, which may be null.
     */
    void fillOver(String text);
}
