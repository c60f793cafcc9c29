/*
 * Lets the live comments filler reach the text view of a plain comment row, which receives the
 * node's tagged TEXT.
 */
package eu.ralravik.sharedlib.data.table.view.liveComments;

import eu.ralravik.sharedlib.data.table.view.nodeList.NodeView;
import eu.ralravik.sharedlib.event.detail.taggedText.view.TaggedTextView;

/**
 * A plain comment row.
 */
public interface LiveCommentsCommentView extends NodeView {
    TaggedTextView getTaggedTextViewForComment();
}
