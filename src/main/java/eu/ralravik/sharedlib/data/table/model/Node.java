package eu.ralravik.sharedlib.data.table.model;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/**
 * A node of a detail table tree: its type, its values and its child nodes in order.
 */
public class Node {
    private final NodeType type;
    /**
     * An EnumMap holds at most one value per property: setting again replaces it, and a null key
     * is rejected.
     */
    private final EnumMap<PropertyType, String> properties = new EnumMap<>(PropertyType.class);
    private final List<Node> childNodes = new ArrayList<>();

    public Node(NodeType type) {
        this.type = type;
    }

    public NodeType getType() {
        return type;
    }

    /**
     * Null when the node has no such value.
     */
    public String getProperty(PropertyType propertyType) {
        return properties.get(propertyType);
    }

    public void setProperty(PropertyType propertyType, String value) {
        properties.put(propertyType, value);
    }

    public List<Node> getChildNodes() {
        // The live list: callers can change the children without going through addChildNode.
        return childNodes;
    }

    public void addChildNode(Node node) {
        childNodes.add(node);
    }
}
