package eu.ralravik.RalraVik_cz.view.event.detail.liveComments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.b_2;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.fragment.detail.TabFragment;
import eu.ralravik.sharedlib.data.table.model.Node;
import eu.ralravik.sharedlib.data.table.model.NodeType;
import eu.ralravik.sharedlib.data.table.model.PropertyType;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveCommentsViewDataProviderFactoryImplTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(app);

    @Test
    public void nodeTreeBecomesCommentBallAndOverRowsEachInItsLayout() {
        Node root = new Node(NodeType.ROOT);
        root.addChildNode(node(NodeType.LIVE_COMMENT, PropertyType.TEXT, "Nadal [b]wins[/b] the set"));
        Node ball = node(NodeType.LIVE_COMMENT_BALL, PropertyType.TEXT, "Bowled!");
        ball.setProperty(PropertyType.OVER, "12.3");
        ball.setProperty(PropertyType.BALL, "W");
        ball.setProperty(PropertyType.BALL_TYPE, "wicket");
        root.addChildNode(ball);
        Node wide = node(NodeType.LIVE_COMMENT_BALL, PropertyType.BALL, "1wd");
        wide.setProperty(PropertyType.BALL_TYPE, "four");
        root.addChildNode(wide);
        root.addChildNode(node(NodeType.ROOT, PropertyType.TEXT, "not a row"));
        root.addChildNode(node(NodeType.LIVE_COMMENT_OVER, PropertyType.TEXT, "End of over 12"));

        List<TabFragment.TabListableInterface> rows = new LiveCommentsViewDataProviderFactoryImpl(root).makeMenuTabsViewDataProvider().getRows();
        assertEquals(4, rows.size());
        assertEquals(TabFragment.TabListableInterface.ViewType.NODE_ROW, rows.get(0).getViewType());

        View comment = rows.get(0).fillView(settings(null));
        TextView commentText = (TextView) comment.findViewById(R.id.fragment_event_detail_tab_no_data_row_msg);
        assertEquals("Nadal wins the set", commentText.getText().toString());
        Spanned spanned = (Spanned) commentText.getText();
        StyleSpan bold = spanned.getSpans(0, spanned.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("wins", spanned.subSequence(spanned.getSpanStart(bold), spanned.getSpanEnd(bold)).toString());
        assertEquals(b_2.c(app, R.color.black_like), commentText.getCurrentTextColor());

        View ballView = rows.get(1).fillView(settings(comment));
        assertNotSame(comment, ballView);
        assertEquals("12.3", text(ballView, R.id.overBall));
        assertEquals("Bowled!", text(ballView, R.id.comment));
        TextView ballText = (TextView) ballView.findViewById(R.id.ball);
        assertEquals("W", ballText.getText().toString());
        assertEquals(R.drawable.ball_by_ball_wicket, shadowOf(ballText.getBackground()).getCreatedFromResId());
        float density = app.getResources().getDisplayMetrics().density;
        assertEquals(15 * density, ballText.getTextSize(), 0.01);
        // a recycled ball row: the longer ball text gets the small size
        assertSame(ballView, rows.get(2).fillView(settings(ballView)));
        assertEquals(12 * density, ballText.getTextSize(), 0.01);
        assertEquals(R.drawable.ball_by_ball_four, shadowOf(ballText.getBackground()).getCreatedFromResId());

        View over = rows.get(3).fillView(settings(null));
        TextView overText = (TextView) over.findViewById(R.id.fragment_event_detail_tab_no_data_row_msg);
        assertEquals("End of over 12", overText.getText().toString());
        assertEquals(b_2.c(app, R.color.white), overText.getCurrentTextColor());
        assertEquals(b_2.c(app, R.color.gray8), ((ColorDrawable) over.getBackground()).getColor());
        // an over row does not reuse a comment row, though both inflate the same layout
        assertNotSame(comment, rows.get(3).fillView(settings(comment)));
    }

    private static Node node(NodeType type, PropertyType property, String value) {
        Node node = new Node(type);
        node.setProperty(property, value);
        return node;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private TabFragment.DetailTabSettings settings(final View convertView) {
        return new TabFragment.DetailTabSettings() {
            @Override
            public Context context() {
                return app;
            }

            @Override
            public View convertView() {
                return convertView;
            }

            @Override
            public ViewGroup parent() {
                return parent;
            }
        };
    }
}
