package eu.ralravik.sharedlib.data.table.view.liveComments;

import java.util.ArrayList;
import java.util.List;

import eu.ralravik.sharedlib.data.table.model.Node;
import eu.ralravik.sharedlib.data.table.model.NodeType;
import eu.ralravik.sharedlib.data.table.model.PropertyType;
import eu.ralravik.sharedlib.data.table.view.nodeList.NodeListDataProvider;
import eu.ralravik.sharedlib.data.table.view.nodeList.NodeRowSetup;
import eu.ralravik.sharedlib.data.table.view.nodeList.NodeViewFiller;

/**
 * Live comments of an event: the root node's children of the comment, ball and over types are
 * the rows, each type with its own view and filler.
 */
public class LiveCommentsDataProviderImpl<C extends LiveCommentsCommentView, B extends LiveCommentsBallView, O extends LiveCommentsOverView> {
    /** Drawable name prefix of the ball backgrounds; the ball type follows, e.g. ball_by_ball_four. */
    private static final String BALL_BACKGROUND_PREFIX = "ball_by_ball_";
    /** Ball texts longer than this (e.g. 1wd) are drawn in the small size. */
    private static final int BALL_TEXT_NORMAL_MAX_LENGTH = 2;

    private final Node root;
    private final NodeRowSetup<C> rowSetupComment;
    private final NodeRowSetup<B> rowSetupBall;
    private final NodeRowSetup<O> rowSetupOver;

    /**
     * Each row type keeps one view, which its filler fills again for every row of that type.
     */
    public LiveCommentsDataProviderImpl(Node root, C commentView, B ballView, O overView) {
        this.root = root;
        rowSetupComment = new NodeRowSetup<>(NodeType.LIVE_COMMENT, commentView, new NodeViewFiller<C>() {
            @Override
            public void fillView(Node node, C view) {
                view.getTaggedTextViewForComment().fillText(node.getProperty(PropertyType.TEXT));
            }
        });
        rowSetupBall = new NodeRowSetup<>(NodeType.LIVE_COMMENT_BALL, ballView, new NodeViewFiller<B>() {
            @Override
            public void fillView(Node node, B view) {
                view.fillOverBall(node.getProperty(PropertyType.OVER));
                String ball = node.getProperty(PropertyType.BALL);
                // Length, not width, picks the size: "4" and "W" stay normal, while "1wd" (3
                // chars) goes small. A null ball stays normal.
                int textSize = ball != null && ball.length() > BALL_TEXT_NORMAL_MAX_LENGTH
                        ? view.getBallTextSizeSmall()
                        : view.getBallTextSizeNormal();
                // A missing ball type builds the name ball_by_ball_null.
                int background = view.getDrawableResourceByName(BALL_BACKGROUND_PREFIX + node.getProperty(PropertyType.BALL_TYPE));
                view.fillBallView(background, ball, textSize);
                view.getTaggedTextViewForComment().fillText(node.getProperty(PropertyType.TEXT));
            }
        });
        rowSetupOver = new NodeRowSetup<>(NodeType.LIVE_COMMENT_OVER, overView, new NodeViewFiller<O>() {
            @Override
            public void fillView(Node node, O view) {
                // An over row shows its TEXT value, not OVER.
                view.fillOver(node.getProperty(PropertyType.TEXT));
            }
        });
    }

    public NodeRowSetup<C> getRowSetupComment() {
        return rowSetupComment;
    }

    public NodeRowSetup<B> getRowSetupBall() {
        return rowSetupBall;
    }

    public NodeRowSetup<O> getRowSetupOver() {
        return rowSetupOver;
    }

    /**
     * The rows: the root's children of the three row types, in order; other children are skipped.
     */
    public NodeListDataProvider getDataProvider() {
        return new NodeListDataProvider() {
            @Override
            public List<Node> getNodes() {
                // A new list on every call, built from the root's children at that moment.
                List<Node> rows = new ArrayList<>();
                for (Node node : root.getChildNodes()) {
                    NodeType type = node.getType();
                    // Compared with the setups' own types, so the filter follows any change to a
                    // setup. Only direct children are looked at; nested nodes are never rows.
                    if (type == rowSetupComment.getNodeType() || type == rowSetupBall.getNodeType() || type == rowSetupOver.getNodeType()) {
                        rows.add(node);
                    }
                }
                return rows;
            }
        };
    }
}
