package eu.ralravik.RalraVik_cz.view.event.detail.nodeRows;

import android.content.Context;

import eu.ralravik.RalraVik_cz.view.util.ViewHolderFiller;
import eu.ralravik.sharedlib.data.table.model.Node;
import eu.ralravik.sharedlib.data.table.view.nodeList.NodeViewFiller;

/**
 * Fills a node row's holder: binds the row view to the holder, lets the node filler fill it, then
 * recycles the row view so it keeps nothing of this row.
 */
public class RowDefaultFiller<H> implements ViewHolderFiller<H, Node> {
    private final RowDefaultViewImpl<H> nodeView;
    private final NodeViewFiller nodeViewFiller;

    public RowDefaultFiller(RowDefaultViewImpl<H> nodeView, NodeViewFiller nodeViewFiller) {
        this.nodeView = nodeView;
        this.nodeViewFiller = nodeViewFiller;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void fillHolder(Context context, H holder, Node node) {
        // The holder must be set before filling, since the view writes into it.
        nodeView.setViewHolder(holder);
        nodeViewFiller.fillView(node, nodeView);
        // Cleared after each row, so the shared view never writes into a row already filled.
        nodeView.recycle();
    }
}
