package eu.ralravik.RalraVik_cz.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v4.content.b_2;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.data.EventMatchHistoryModel;
import eu.ralravik.RalraVik_cz.data.EventModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventMatchHistoryViewFillerTest {
    final Application app = RuntimeEnvironment.getApplication();
    final LayoutInflater inflater = LayoutInflater.from(app);
    View v;

    @Test
    public void rowsShowScoresServeTieBreakAdvantageAndFifteens() {
        EventModel event = new EventModel();
        event.sportId = 2;
        EventMatchHistoryModel.Row row = new EventMatchHistoryModel.Row(event);
        row.homeScore = "6";
        row.lastScored = 1;
        row.serving = 1;
        row.lostServe = true;
        row.homeScoreTi = "7";
        row.homeAhead = "-3";
        row.awayAhead = "2";
        row.tiebreakBall = "2,1";
        row.fifteensContent = "15:0, 30:0 |B1|";
        v = EventMatchHistoryViewFiller.fillRowView(inflater, null, null, row);
        int red = b_2.c(app, R.color.match_history_red);
        assertEquals(red, tv("homeScore").getCurrentTextColor());
        assertNotEquals(red, tv("awayScore").getCurrentTextColor());
        assertEquals(View.VISIBLE, view("imageView_homeService").getVisibility());
        assertEquals(R.drawable.match_history_icon_2, shadowOf(view("imageView_homeService").getBackground()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, view("imageView_awayService").getVisibility());
        assertEquals("Lost serve", text("homeLostService"));
        assertEquals(View.INVISIBLE, tv("awayLostService").getVisibility());
        assertEquals("7", text("homeScoreTi"));
        assertEquals(View.INVISIBLE, tv("awayScoreTi").getVisibility());
        assertEquals("+3", text("homeAhead"));
        assertEquals(red, tv("homeAhead").getCurrentTextColor());
        assertEquals(b_2.c(app, R.color.match_history_green), tv("awayAhead").getCurrentTextColor());
        assertEquals("BP", text("homeTB"));
        assertEquals(View.GONE, tv("awayTB").getVisibility());
        Spanned fifteens = (Spanned) tv("fifteen").getText();
        assertEquals("15:0, 30:0 BP", fifteens.toString());
        assertEquals(11, fifteens.getSpanStart(fifteens.getSpans(0, 13, CustomSpanView.class)[0]));

        // the recycled row of the next game: away scored and serves, nothing else to show
        row.lastScored = 2;
        row.serving = 2;
        row.lostServe = false;
        row.tiebreakBall = null;
        row.fifteensContent = null;
        assertSame(v, EventMatchHistoryViewFiller.fillRowView(inflater, v, null, row));
        assertNotEquals(red, tv("homeScore").getCurrentTextColor());
        assertEquals(red, tv("awayScore").getCurrentTextColor());
        assertEquals(View.VISIBLE, view("imageView_awayService").getVisibility());
        assertEquals(View.INVISIBLE, tv("homeLostService").getVisibility());
        assertEquals(View.GONE, tv("homeTB").getVisibility());
        assertEquals(View.GONE, tv("fifteen").getVisibility());

        v = EventMatchHistoryViewFiller.fillRowCurrentView(inflater, v, null, row);
        assertEquals("Current game", ((TextView) v.findViewById(R.id.textView_current)).getText().toString());
        assertEquals(View.VISIBLE, v.findViewById(R.id.imageView_awayService).getVisibility());
        assertEquals(View.INVISIBLE, v.findViewById(R.id.imageView_homeService).getVisibility());

        EventMatchHistoryModel.Header header = new EventMatchHistoryModel.Header();
        header.title = "Set 1";
        v = EventMatchHistoryViewFiller.fillHeaderView(inflater, null, null, header, 0, null);
        assertEquals("Set 1", ((TextView) v.findViewById(R.id.fragment_event_detail_tab_match_history_header_textView_title)).getText().toString());
        assertEquals(R.drawable.event_list_bg_all_leagues_header_first, shadowOf(v.getBackground()).getCreatedFromResId());
    }

    /** The row layout's view of the id fragment_event_detail_tab_match_history_row_ + name. */
    View view(String name) {
        return v.findViewById(app.getResources().getIdentifier("fragment_event_detail_tab_match_history_row_" + name, "id", app.getPackageName()));
    }

    TextView tv(String name) {
        return (TextView) view("textView_" + name);
    }

    /** The text of a view that is shown. */
    String text(String name) {
        assertEquals(View.VISIBLE, tv(name).getVisibility());
        return tv(name).getText().toString();
    }
}
