package eu.ralravik.RalraVik_cz.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.support.v4.content.b_2;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.data.EventLiveCommentsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventLiveCommentsViewFillerTest {

    @Test
    public void rowShowsTimeTextAndIconHighlightedInRedBold() {
        Application app = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(app);
        FrameLayout parent = new FrameLayout(app);
        EventLiveCommentsModel.Row row = new EventLiveCommentsModel.Row();
        row.time = "45'";
        row.text = "Break point saved";
        row.iconName = "info";
        row.highlighted = true;
        View view = EventLiveCommentsViewFiller.fillRowView(inflater, null, parent, row);
        TextView text = (TextView) view.findViewById(R.id.comment_text);
        ImageView icon = (ImageView) view.findViewById(R.id.comment_icon);
        assertEquals("45'", ((TextView) view.findViewById(R.id.comment_time)).getText().toString());
        assertEquals("Break point saved", text.getText().toString());
        assertEquals(b_2.c(app, R.color.match_history_red), text.getCurrentTextColor());
        assertSame(CustomFont.FontWeight.bold.typeface(), text.getTypeface());
        assertEquals(R.drawable.event_detail_comments_info, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // the recycled row of a plain comment: black, regular, no icon (null or unknown name)
        row.highlighted = false;
        row.iconName = null;
        assertSame(view, EventLiveCommentsViewFiller.fillRowView(inflater, view, parent, row));
        assertEquals(Color.BLACK, text.getCurrentTextColor());
        assertSame(CustomFont.FontWeight.regular.typeface(), text.getTypeface());
        assertNull(icon.getDrawable());
        row.bold = true;
        row.iconName = "unknown";
        EventLiveCommentsViewFiller.fillRowView(inflater, view, parent, row);
        assertSame(CustomFont.FontWeight.bold.typeface(), text.getTypeface());
        assertEquals(Color.BLACK, text.getCurrentTextColor());
        assertNull(icon.getDrawable());
    }
}
