/*
 * Builds a tree of live comment, ball and over nodes and turns it into list rows through
 * LiveCommentsViewDataProviderFactoryImpl, then fills each row's view and checks its text, spans,
 * colours and sizes. The node helper adds a child with its text and ball properties. The fill
 * helper hands a row the application context, a chosen convertView and a null parent. Passing an
 * earlier view as convertView lets the test check when a row reuses a view and when it inflates a
 * new one.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.liveComments;

import static eu.ralravik.RalraVik_cz.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.support.v4.content.ContextCompat;
import android.text.*;
import android.text.style.*;
import android.view.*;
import android.widget.*;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.fragment.detail.TabFragment;
import eu.ralravik.sharedlib.data.table.model.Node;
import eu.ralravik.sharedlib.data.table.model.NodeType;
import eu.ralravik.sharedlib.data.table.model.PropertyType;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class LiveCommentsViewDataProviderFactoryImplTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void nodeTreeBecomesCommentBallAndOverRowsEachInItsLayout() {
        Node root = new Node(NodeType.ROOT);
        // The [b] tags are removed from the text and become a bold StyleSpan. The six characters
        // before the opening tag put the span's start at 6.
        node(root, NodeType.LIVE_COMMENT, "Nadal [b]wins[/b] the set", null, null);
        // Only this ball node gets an OVER property, and it is shown in its own view in the ball
        // row.
        node(root, NodeType.LIVE_COMMENT_BALL, "Bowled!", "W", "wicket").setProperty(PropertyType.OVER, "12.3");
        node(root, NodeType.LIVE_COMMENT_BALL, "Wide", "1wd", "four");
        // A child of ROOT type yields no row, so five children give four rows.
        node(root, NodeType.ROOT, "not a row", null, null);
        node(root, NodeType.LIVE_COMMENT_OVER, "End of over 12", null, null);
        List<TabFragment.TabListableInterface> rows = new LiveCommentsViewDataProviderFactoryImpl(root).makeMenuTabsViewDataProvider().getRows();
        assertEquals(4, rows.size());

        View comment = fill(rows.get(0), null);
        TextView text = (TextView) comment.findViewById(fragment_event_detail_tab_no_data_row_msg);
        Spanned spanned = (Spanned) text.getText();
        StyleSpan bold = spanned.getSpans(0, spanned.length(), StyleSpan.class)[0];
        assertEquals("Nadal wins the set", spanned.toString());
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals(6, spanned.getSpanStart(bold));
        assertEquals(ContextCompat.getColor(app, R.color.black_like), text.getCurrentTextColor());

        View ball = fill(rows.get(1), comment);
        TextView ballText = (TextView) ball.findViewById(R.id.ball);
        // The over, the ball label and the comment each come from their own TextView and are
        // joined here in that order.
        assertEquals("12.3 W Bowled!", text(ball, overBall) + " " + ballText.getText() + " " + text(ball, R.id.comment));
        // The ball type "wicket" selects the wicket background drawable for the ball label.
        assertEquals(R.drawable.ball_by_ball_wicket, shadowOf(ballText.getBackground()).getCreatedFromResId());
        float density = app.getResources().getDisplayMetrics().density;
        // The one-character label "W" is sized at 15 units times density. Refilling the same view
        // with the four-character "1wd" returns that view and shrinks its text to 12 units.
        assertEquals(15 * density, ballText.getTextSize(), 0.01);
        assertSame(ball, fill(rows.get(2), ball));
        assertEquals(12 * density, ballText.getTextSize(), 0.01);

        // The over row does not reuse the comment view passed in, and its background is the gray8
        // colour.
        View over = fill(rows.get(3), comment);
        assertNotSame(comment, over);
        assertEquals("End of over 12", text(over, fragment_event_detail_tab_no_data_row_msg));
        assertEquals(ContextCompat.getColor(app, R.color.gray8), ((ColorDrawable) over.getBackground()).getColor());
    }

    /**
     * Null values are stored as given, so comment and over nodes simply carry no ball data.
     */
    static Node node(Node root, NodeType type, String text, String ball, String ballType) {
        Node node = new Node(type);
        node.setProperty(PropertyType.TEXT, text);
        node.setProperty(PropertyType.BALL, ball);
        node.setProperty(PropertyType.BALL_TYPE, ballType);
        root.addChildNode(node);
        return node;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The parent is null, so a row must inflate its view without attaching it to a parent.
     */
    View fill(TabFragment.TabListableInterface row, final View convertView) {
        return row.fillView(new TabFragment.DetailTabSettings() {
            public Context context() {
                return app;
            }

            public View convertView() {
                return convertView;
            }

            public ViewGroup parent() {
                return null;
            }
        });
    }
}
