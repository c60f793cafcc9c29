package eu.ralravik.sharedlib.data.table.view.nodeList;

/**
 * The view of one node row, bound to a row before it is filled and recycled after.
 */
public interface NodeView {
    /**
     * Id of the drawable with this name, 0 when there is none.
     */
    int getDrawableResourceByName(String name);

    void recycle();
}
