package eu.ralravik.RalraVik_cz.view;

import static eu.ralravik.RalraVik_cz.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.config.ConfigValueResolverWrapper;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.data.EventOddsModel;
import eu.ralravik.RalraVik_cz.view.fragment.detail.TabFragment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventOddsViewFillerTest {
    final Application app = RuntimeEnvironment.getApplication();
    final LayoutInflater inflater = LayoutInflater.from(app);
    final FrameLayout parent = new FrameLayout(app);

    @Test
    public void rowShowsOddsArrowsLogoDividerAndClickOpensAffiliateLink() throws Exception {
        MockWebServer server = new MockWebServer();
        final String logos = server.url("/logo/").toString();
        Keys.LINK_BOOKAMKER_IMAGE.setConfigValueResolver(new ConfigValueResolverWrapper(Keys.LINK_BOOKAMKER_IMAGE.getDefaultConfigValueResolver(),
                new ConfigValueResolverWrapper.ConfigValueResolverProxy() {
                    @Override
                    public String getString(String value) {
                        return logos;
                    }
                }));
        try {
            EventOddsModel.Row row = new EventOddsModel.Row();
            row.sportId = 2;
            row.bookmakerId = 16;
            row.oddsCellFirst.value = "2.50";
            row.oddsCellFirst.imagePrefix = "up";
            row.oddsCellSecond.value = "-";
            row.oddsCellThird.value = "1.20";
            row.oddsCellThird.imagePrefix = "down";
            row.lastInGroup = true;
            View v = EventOddsViewFiller.fillRowView(inflater, null, parent, row);
            assertEquals("2.50 - 1.20", text(v, fragment_event_detail_tab_odds_row_textView_oddsCellFirst) + " "
                    + text(v, fragment_event_detail_tab_odds_row_textView_oddsCellSecond) + " " + text(v, fragment_event_detail_tab_odds_row_textView_oddsCellThird));
            assertEquals(R.drawable.arrow_up, res(v.findViewById(fragment_event_detail_tab_odds_row_imageview_oddsCellFirst_arrow)));
            assertNull(v.findViewById(fragment_event_detail_tab_odds_row_imageview_oddsCellSecond_arrow).getBackground());
            assertEquals(R.drawable.arrow_down, res(v.findViewById(fragment_event_detail_tab_odds_row_imageview_oddsCellThird_arrow)));
            View divider = v.findViewById(fragment_event_detail_tab_odds_row_view_divider);
            assertEquals(View.GONE, divider.getVisibility());
            assertEquals("/logo/16.png", server.takeRequest(10, TimeUnit.SECONDS).getPath());
            row.lastInGroup = false;
            assertSame(v, EventOddsViewFiller.fillRowView(inflater, v, parent, row));
            assertEquals(View.VISIBLE, divider.getVisibility());

            v.performClick();
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals("http://d.ralravik.example/x/bookmaker/16/?from=android-odds-comparison&project=2&geoip=&sport=2", intent.getDataString());
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
            java.util.List<android.util.Pair<String, android.os.Bundle>> events = FirebaseAnalytics.getInstance(app).getEvents();
            assertEquals("16", events.get(events.size() - 1).second.getString("bookmaker_id"));
        } finally {
            Keys.LINK_BOOKAMKER_IMAGE.setConfigValueResolver(Keys.LINK_BOOKAMKER_IMAGE.getDefaultConfigValueResolver());
            server.shutdown();
        }
    }

    @Test
    public void headerShowsTitleAndLabelsAndOnlyTheFirstGetsTheFirstBackground() {
        EventOddsModel.Header h = new EventOddsModel.Header();
        h.title = "Match winner";
        h.firstCell.label = "1";
        h.secondCell.label = "X";
        h.thirdCell.label = "2";
        final boolean[] transparent = {true};
        TabFragment.FakeListItemController fake = new TabFragment.FakeListItemController() {
            @Override
            public void setTransparentBackgroundResource(boolean value) {
                transparent[0] = value;
            }
        };
        View v = EventOddsViewFiller.fillHeaderView(inflater, null, parent, h, 0, fake);
        assertEquals("Match winner 1 X 2", text(v, fragment_event_detail_tab_odds_header_textView_title) + " " + text(v, fragment_event_detail_tab_odds_header_textView_firstCell)
                + " " + text(v, fragment_event_detail_tab_odds_header_textView_secondCell) + " " + text(v, fragment_event_detail_tab_odds_header_textView_thirdCell));
        assertEquals(R.drawable.event_list_bg_all_leagues_header_first, res(v));
        assertFalse(transparent[0]);
        assertEquals(R.drawable.event_list_bg_all_leagues_header, res(EventOddsViewFiller.fillHeaderView(inflater, v, parent, h, 3, null)));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int res(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }
}
