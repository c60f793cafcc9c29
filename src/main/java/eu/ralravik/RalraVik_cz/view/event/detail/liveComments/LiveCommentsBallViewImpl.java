/*
 * Ball row view for live comments: it writes the over label and the ball badge into its
 * LiveCommentsBallHolder and hands the holder's comment text view to a separate tagged text view.
 * setViewHolder must run before the fill methods, since they read the holder through
 * getViewHolder. recycle releases both the row and the tagged text view.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.liveComments;

import android.util.TypedValue;

import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;
import eu.ralravik.RalraVik_cz.view.event.detail.ballByBall.BallByBallRowViewImpl;
import eu.ralravik.RalraVik_cz.view.event.detail.nodeRows.RowDefaultViewImpl;
import eu.ralravik.RalraVik_cz.view.event.detail.taggedText.TaggedTextViewImpl;
import eu.ralravik.sharedlib.data.table.view.liveComments.LiveCommentsBallView;
import eu.ralravik.sharedlib.event.detail.taggedText.view.TaggedTextView;

public class LiveCommentsBallViewImpl extends
        RowDefaultViewImpl<LiveCommentsBallHolder>
        implements LiveCommentsBallView {

    /**
     * Renders the comment text and follows this row's lifecycle through setViewHolder and recycle.
     */
    private final TaggedTextViewImpl taggedTextViewComment;

    public LiveCommentsBallViewImpl(TaggedTextViewImpl taggedTextViewComment) {
        this.taggedTextViewComment = taggedTextViewComment;
    }

    @Override
    public void fillOverBall(String over) {
        getViewHolder().textOverBall.setText(over);
    }

    @Override
    public void fillBallView(int ballBackgroundRes, String ballText, int ballTextSize) {
        TextViewCustomFont textBall = getViewHolder().textBall;
        BallByBallRowViewImpl.setBackgroundResource(textBall, ballBackgroundRes);
        textBall.setText(ballText);
        // The size is in density-independent pixels, so 15 from getBallTextSizeNormal shows at
        // 15dp on any screen density.
        textBall.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ballTextSize);
    }

    @Override
    public int getBallTextSizeNormal() {
        return 15;
    }

    @Override
    public int getBallTextSizeSmall() {
        return 12;
    }

    @Override
    public void setViewHolder(LiveCommentsBallHolder viewHolder) {
        // The base holder is stored first, then only the comment text view goes on to the tagged
        // text view.
        super.setViewHolder(viewHolder);
        taggedTextViewComment.setViewHolder(viewHolder.textComment);
    }

    @Override
    public void recycle() {
        super.recycle();
        taggedTextViewComment.recycle();
    }

    @Override
    public TaggedTextView getTaggedTextViewForComment() {
        return taggedTextViewComment;
    }
}
