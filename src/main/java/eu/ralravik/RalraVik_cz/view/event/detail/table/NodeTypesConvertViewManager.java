/*
 * Sends each node row to the ConvertViewManager registered for the node's NodeType, so one list
 * can draw several node types with their own layouts and holders. The builder in this package
 * passes its own copy of the registered map, so registrations made later do not reach an instance
 * that already exists.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.table;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import eu.ralravik.RalraVik_cz.view.util.ConvertViewManager;
import eu.ralravik.sharedlib.data.table.model.Node;
import eu.ralravik.sharedlib.data.table.model.NodeType;

/**
 * Draws each node with the convert view manager registered for its type.
 */
public class NodeTypesConvertViewManager implements ConvertViewManager<Node> {
    private final Map<NodeType, ConvertViewManager<Node>> convertViewManagers;

    /**
     * The constructor is package-private and keeps the map it is given without copying it.
     */
    NodeTypesConvertViewManager(Map<NodeType, ConvertViewManager<Node>> convertViewManagers) {
        this.convertViewManagers = convertViewManagers;
    }

    /**
     * A node of a type with no registered manager throws IllegalArgumentException.
     */
    @Override
    public View getView(Context context, ViewGroup parent, View convertView, Node node) {
        // The manager is looked up again on every call. When the chosen manager is a
        // ConvertViewManagerImpl, it reuses a convert view only if the view's tag is a holder of
        // its own class. A view made for another node type is therefore replaced, not filled
        // wrongly.
        ConvertViewManager<Node> convertViewManager = convertViewManagers.get(node.getType());
        if (convertViewManager == null) {
            throw new IllegalArgumentException("No convert view manager for node type " + node.getType());
        }
        return convertViewManager.getView(context, parent, convertView, node);
    }
}
