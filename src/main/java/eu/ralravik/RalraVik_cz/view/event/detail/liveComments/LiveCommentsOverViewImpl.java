/*
 * Row view for an over summary; it writes the given text into the bound holder's over text view.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.liveComments;

import eu.ralravik.RalraVik_cz.view.event.detail.nodeRows.RowDefaultViewImpl;
import eu.ralravik.sharedlib.data.table.view.liveComments.LiveCommentsOverView;

/**
 * Over summary row view.
 */
public class LiveCommentsOverViewImpl extends
        RowDefaultViewImpl<LiveCommentsOverHolder>
        implements LiveCommentsOverView {

    @Override
    public void fillOver(String text) {
        // Works only while a holder is bound. After recycle, getViewHolder returns null and this
        // line throws.
        getViewHolder().textOver.setText(text);
    }
}
