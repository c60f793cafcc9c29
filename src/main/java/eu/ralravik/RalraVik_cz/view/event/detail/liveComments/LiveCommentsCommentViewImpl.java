/*
 * A comment row view that hands its comment text to a separate tagged-text view. Binding the row's
 * holder also binds the holder's comment text view to the tagged-text view, and recycling clears
 * both. This keeps the two pointed at the same row.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.liveComments;

import eu.ralravik.RalraVik_cz.view.event.detail.nodeRows.RowDefaultViewImpl;
import eu.ralravik.RalraVik_cz.view.event.detail.taggedText.TaggedTextViewImpl;
import eu.ralravik.sharedlib.data.table.view.liveComments.LiveCommentsCommentView;
import eu.ralravik.sharedlib.event.detail.taggedText.view.TaggedTextView;

/**
 * Comment row view; its tagged-text view follows the row through binding and recycling.
 */
public class LiveCommentsCommentViewImpl extends
        RowDefaultViewImpl<LiveCommentsCommentHolder>
        implements LiveCommentsCommentView {

    private final TaggedTextViewImpl taggedTextViewComment;

    public LiveCommentsCommentViewImpl(TaggedTextViewImpl taggedTextViewComment) {
        this.taggedTextViewComment = taggedTextViewComment;
    }

    @Override
    public void setViewHolder(LiveCommentsCommentHolder viewHolder) {
        super.setViewHolder(viewHolder);
        // The superclass call comes first, so the row holder is stored before the comment part. A
        // null holder throws here when textComment is read.
        taggedTextViewComment.setViewHolder(viewHolder.textComment);
    }

    @Override
    public void recycle() {
        super.recycle();
        // Recycling the tagged-text view as well stops it from keeping the previous row's text
        // view when one instance serves many rows.
        taggedTextViewComment.recycle();
    }

    @Override
    public TaggedTextView getTaggedTextViewForComment() {
        return taggedTextViewComment;
    }
}
