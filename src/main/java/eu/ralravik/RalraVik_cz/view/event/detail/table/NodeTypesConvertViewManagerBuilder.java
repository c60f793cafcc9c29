package eu.ralravik.RalraVik_cz.view.event.detail.table;

import java.util.EnumMap;

import eu.ralravik.RalraVik_cz.view.util.ConvertViewManager;
import eu.ralravik.sharedlib.data.table.model.Node;
import eu.ralravik.sharedlib.data.table.model.NodeType;

/**
 * Collects one convert view manager per node type; a later registration of a type replaces the
 * earlier one.
 */
public class NodeTypesConvertViewManagerBuilder {
    private final EnumMap<NodeType, ConvertViewManager<Node>> convertViewManagers = new EnumMap<>(NodeType.class);

    public void setNodeTypeConvertViewManager(NodeType nodeType, ConvertViewManager<Node> convertViewManager) {
        // EnumMap keys cannot be null, so a null type throws NullPointerException.
        convertViewManagers.put(nodeType, convertViewManager);
    }

    public NodeTypesConvertViewManager createNodeTypesConvertViewManager() {
        // The map is copied, so later registrations do not change managers already made.
        return new NodeTypesConvertViewManager(new EnumMap<>(convertViewManagers));
    }
}
