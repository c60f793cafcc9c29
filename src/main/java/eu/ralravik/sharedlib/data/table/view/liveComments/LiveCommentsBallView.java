package eu.ralravik.sharedlib.data.table.view.liveComments;

import eu.ralravik.sharedlib.data.table.view.nodeList.NodeView;
import eu.ralravik.sharedlib.event.detail.taggedText.view.TaggedTextView;

/**
 * A ball row: over and ball number, the ball's result on its background, and the comment.
 */
public interface LiveCommentsBallView extends NodeView {
    void fillOverBall(String over);

    /**
     * ballBackgroundRes is 0 when no drawable matches the ball type. ballTextSize is one of the
     * two sizes from the getters below.
     */
    void fillBallView(int ballBackgroundRes, String ballText, int ballTextSize);

    int getBallTextSizeNormal();

    int getBallTextSizeSmall();

    TaggedTextView getTaggedTextViewForComment();
}
