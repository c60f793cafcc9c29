package eu.ralravik.RalraVik_cz.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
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

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventOddsViewFillerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LayoutInflater inflater = LayoutInflater.from(app);
    private final FrameLayout parent = new FrameLayout(app);

    @Test
    public void rowShowsOddsArrowsLogoDividerAndClickOpensAffiliateLink() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        final String logoBase = server.url("/logo/").toString();
        Keys.LINK_BOOKAMKER_IMAGE.setConfigValueResolver(new ConfigValueResolverWrapper(Keys.LINK_BOOKAMKER_IMAGE.getDefaultConfigValueResolver(),
                new ConfigValueResolverWrapper.ConfigValueResolverProxy() {
                    @Override
                    public String getString(String value) {
                        return logoBase;
                    }
                }));
        try {
            EventOddsModel.Row row = new EventOddsModel.Row();
            row.sportId = 2;
            row.bookmakerId = 16;
            row.oddsCellFirst.value = "2.50";
            row.oddsCellFirst.imagePrefix = "up";
            row.oddsCellSecond.value = "-";
            row.oddsCellSecond.imagePrefix = "unknown";
            row.oddsCellThird.value = "1.20";
            row.oddsCellThird.imagePrefix = "down";
            row.lastInGroup = true;
            View view = EventOddsViewFiller.fillRowView(inflater, null, parent, row);

            assertEquals("2.50", text(view, R.id.fragment_event_detail_tab_odds_row_textView_oddsCellFirst));
            assertEquals("-", text(view, R.id.fragment_event_detail_tab_odds_row_textView_oddsCellSecond));
            assertEquals("1.20", text(view, R.id.fragment_event_detail_tab_odds_row_textView_oddsCellThird));
            assertEquals(R.drawable.arrow_up, backgroundRes(view, R.id.fragment_event_detail_tab_odds_row_imageview_oddsCellFirst_arrow));
            assertNull(view.findViewById(R.id.fragment_event_detail_tab_odds_row_imageview_oddsCellSecond_arrow).getBackground());
            assertEquals(R.drawable.arrow_down, backgroundRes(view, R.id.fragment_event_detail_tab_odds_row_imageview_oddsCellThird_arrow));
            View divider = view.findViewById(R.id.fragment_event_detail_tab_odds_row_view_divider);
            assertEquals(View.GONE, divider.getVisibility());
            RecordedRequest logoRequest = server.takeRequest(10, TimeUnit.SECONDS);
            assertEquals("/logo/16.png", logoRequest.getPath());

            // a recycled row that is no longer last in its group shows its divider again
            row.lastInGroup = false;
            assertSame(view, EventOddsViewFiller.fillRowView(inflater, view, parent, row));
            assertEquals(View.VISIBLE, divider.getVisibility());

            view.performClick();
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("http://d.ralravik.example/x/bookmaker/16/?from=android-odds-comparison&project=2&geoip=&sport=2", intent.getDataString());
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
            List<android.util.Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(app).getEvents();
            Bundle click = events.get(events.size() - 1).second;
            assertEquals("16", click.getString("bookmaker_id"));
            assertEquals("android-odds-comparison", click.getString("from"));
        } finally {
            Keys.LINK_BOOKAMKER_IMAGE.setConfigValueResolver(Keys.LINK_BOOKAMKER_IMAGE.getDefaultConfigValueResolver());
            server.shutdown();
        }
    }

    @Test
    public void headerShowsTitleAndLabelsAndOnlyTheFirstGetsTheFirstBackground() {
        EventOddsModel.Header header = new EventOddsModel.Header();
        header.title = "Match winner";
        header.firstCell.label = "1";
        header.secondCell.label = "X";
        header.thirdCell.label = "2";
        final Boolean[] transparent = {null};
        TabFragment.FakeListItemController controller = new TabFragment.FakeListItemController() {
            @Override
            public void setTransparentBackgroundResource(boolean value) {
                transparent[0] = value;
            }
        };

        View first = EventOddsViewFiller.fillHeaderView(inflater, null, parent, header, 0, controller);
        assertEquals("Match winner", text(first, R.id.fragment_event_detail_tab_odds_header_textView_title));
        assertEquals("1 X 2", text(first, R.id.fragment_event_detail_tab_odds_header_textView_firstCell) + " "
                + text(first, R.id.fragment_event_detail_tab_odds_header_textView_secondCell) + " "
                + text(first, R.id.fragment_event_detail_tab_odds_header_textView_thirdCell));
        assertEquals(R.drawable.event_list_bg_all_leagues_header_first, shadowOf(first.getBackground()).getCreatedFromResId());
        assertEquals(Boolean.FALSE, transparent[0]);

        transparent[0] = null;
        View next = EventOddsViewFiller.fillHeaderView(inflater, null, parent, header, 3, controller);
        assertEquals(R.drawable.event_list_bg_all_leagues_header, shadowOf(next.getBackground()).getCreatedFromResId());
        assertNull(transparent[0]);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int backgroundRes(View root, int id) {
        return shadowOf(root.findViewById(id).getBackground()).getCreatedFromResId();
    }
}
