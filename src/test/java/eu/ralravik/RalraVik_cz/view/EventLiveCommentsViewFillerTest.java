package eu.ralravik.RalraVik_cz.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.support.v4.content.b_2;
import android.view.LayoutInflater;
import android.view.View;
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
        EventLiveCommentsModel.Row row = new EventLiveCommentsModel.Row();
        row.time = "45'";
        row.text = "Break point saved";
        row.iconName = "info";
        row.highlighted = true;
        View v = EventLiveCommentsViewFiller.fillRowView(inflater, null, null, row);
        TextView text = (TextView) v.findViewById(R.id.comment_text);
        ImageView icon = (ImageView) v.findViewById(R.id.comment_icon);
        assertEquals("45' Break point saved", ((TextView) v.findViewById(R.id.comment_time)).getText() + " " + text.getText());
        assertEquals(b_2.c(app, R.color.match_history_red), text.getCurrentTextColor());
        assertSame(CustomFont.FontWeight.bold.typeface(), text.getTypeface());
        assertEquals(R.drawable.event_detail_comments_info, shadowOf(icon.getDrawable()).getCreatedFromResId());

        row.highlighted = false;
        row.iconName = "unknown";
        assertSame(v, EventLiveCommentsViewFiller.fillRowView(inflater, v, null, row));
        assertEquals(Color.BLACK, text.getCurrentTextColor());
        assertSame(CustomFont.FontWeight.regular.typeface(), text.getTypeface());
        assertNull(icon.getDrawable());
        row.bold = true;
        EventLiveCommentsViewFiller.fillRowView(inflater, v, null, row);
        assertSame(CustomFont.FontWeight.bold.typeface(), text.getTypeface());
    }
}
