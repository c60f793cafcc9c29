package eu.ralravik.sharedlib.data.table.view.nodeList;

import java.util.List;

import eu.ralravik.sharedlib.data.table.model.Node;

/**
 * The nodes shown as rows of a list, in order.
 */
public interface NodeListDataProvider {
    List<Node> getNodes();
}
