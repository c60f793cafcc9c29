package eu.ralravik.RalraVik_cz.view.event.detail.nodeRows;

import eu.ralravik.RalraVik_cz.App;
import eu.ralravik.sharedlib.data.table.view.nodeList.NodeView;

/**
 * A node row view working on the holder of the row being filled; one instance serves every row of
 * its type, bound to each row's holder in turn.
 */
public class RowDefaultViewImpl<H> implements NodeView {
    private H viewHolder;

    public void setViewHolder(H viewHolder) {
        this.viewHolder = viewHolder;
    }

    public H getViewHolder() {
        return viewHolder;
    }

    @Override
    public int getDrawableResourceByName(String name) {
        // Looks the drawable up by name; returns 0 when no drawable has that name.
        return App.getContext().getResources().getIdentifier(name, "drawable", App.getContext().getPackageName());
    }

    @Override
    public void recycle() {
        // After this, getViewHolder returns null until the next setViewHolder.
        viewHolder = null;
    }
}
