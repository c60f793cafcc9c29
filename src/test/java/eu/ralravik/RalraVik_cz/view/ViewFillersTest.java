/*
 * Checks the static view fillers for odds, match history, live comment and sport rows, and the
 * ButterKnife bindings of many view holders. Each filler test builds a model, fills a new view by
 * passing null, and reads texts, visibility, colors and background resources. It then fills again,
 * passing the first view, and expects the same view back, updated for the changed model. The field
 * v holds the view under test, and the helpers text, history and shown look up child views in it.
 */
package eu.ralravik.RalraVik_cz.view;

import eu.ralravik.RalraVik_cz.config.Config;

import static eu.ralravik.RalraVik_cz.R.drawable.*;
import static eu.ralravik.RalraVik_cz.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.support.v4.content.ContextCompat;
import android.text.*;
import android.view.*;
import android.widget.*;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.config.ConfigValueResolverWrapper;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.data.*;
import eu.ralravik.RalraVik_cz.sportList.Sports;
import eu.ralravik.RalraVik_cz.view.event.detail.header.noduel.ParticipantViewHolder;
import eu.ralravik.RalraVik_cz.view.fragment.detail.TabFragment;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ViewFillersTest {
    final Application app = RuntimeEnvironment.getApplication();
    final LayoutInflater inflater = LayoutInflater.from(app);
    /**
     * Resolved once; history rows use this color for the side that scored last and for a negative
     * lead value.
     */
    final int red = ContextCompat.getColor(app, R.color.match_history_red);
    /**
     * Reassigned by each fill call so the lookup helpers read the current view.
     */
    View v;

    @Test
    public void oddsRowShowsOddsArrowsLogoDividerAndClickOpensAffiliateLink() throws Exception {
        MockWebServer server = new MockWebServer();
        final String logos = server.url("/logo/").toString();
        // The bookmaker image link is wrapped so every lookup returns the server's /logo/ address,
        // which makes the logo fetch arrive as /logo/16.png; finally puts the default resolver
        // back because Keys are static.
        Keys.LINK_BOOKAMKER_IMAGE.setConfigValueResolver(new ConfigValueResolverWrapper(Keys.LINK_BOOKAMKER_IMAGE.getDefaultConfigValueResolver(), new ConfigValueResolverWrapper.ConfigValueResolverProxy() {
            public String getString(String value) {
                return logos;
            }
        }));
        try {
            EventOddsModel.Row row = new EventOddsModel.Row();
            row.sportId = 2;
            row.bookmakerId = 16;
            row.oddsCellFirst.value = "2.50";
            // imagePrefix "up" selects the arrow_up background; the second cell has no prefix, so
            // its arrow has no background.
            row.oddsCellFirst.imagePrefix = "up";
            row.oddsCellSecond.value = "-";
            row.lastInGroup = true;
            v = EventOddsViewFiller.fillRowView(inflater, null, null, row);
            assertEquals("2.50", text(fragment_event_detail_tab_odds_row_textView_oddsCellFirst));
            assertEquals("-", text(fragment_event_detail_tab_odds_row_textView_oddsCellSecond));
            assertEquals(arrow_up, res(v.findViewById(fragment_event_detail_tab_odds_row_imageview_oddsCellFirst_arrow)));
            assertNull(v.findViewById(fragment_event_detail_tab_odds_row_imageview_oddsCellSecond_arrow).getBackground());
            View divider = v.findViewById(fragment_event_detail_tab_odds_row_view_divider);
            assertEquals(View.GONE, divider.getVisibility());
            // The logo is fetched asynchronously, so the request is awaited for up to ten seconds.
            assertEquals("/logo/16.png", server.takeRequest(10, TimeUnit.SECONDS).getPath());
            row.lastInGroup = false;
            // Refilling the same view with lastInGroup false must return it and show the divider
            // again.
            assertSame(v, EventOddsViewFiller.fillRowView(inflater, v, null, row));
            assertEquals(View.VISIBLE, divider.getVisibility());

            // The click must start the bookmaker link, built from bookmaker 16, sport 2 and the
            // current geo IP, with FLAG_ACTIVITY_NEW_TASK, since the view's context is the
            // application and not an activity.
            v.performClick();
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals("http://d.ralravik.example/x/bookmaker/16/?from=android-odds-comparison&project=2&geoip=" + Config.get(Keys.GEO_IP) + "&sport=2", intent.getDataString());
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
            // The last recorded analytics event must carry bookmaker_id "16".
            List<android.util.Pair<String, android.os.Bundle>> events = FirebaseAnalytics.getInstance(app).getEvents();
            assertEquals("16", events.get(events.size() - 1).second.getString("bookmaker_id"));
        } finally {
            Keys.LINK_BOOKAMKER_IMAGE.setConfigValueResolver(Keys.LINK_BOOKAMKER_IMAGE.getDefaultConfigValueResolver());
            server.shutdown();
        }

        EventOddsModel.Header header = new EventOddsModel.Header();
        header.title = "Winner";
        header.thirdCell.label = "2";
        final boolean[] transparent = {true};
        // Header position 0 gets the "first" header background and tells the controller to turn
        // transparency off; position 3 gets the plain header background and is passed no
        // controller.
        v = EventOddsViewFiller.fillHeaderView(inflater, null, null, header, 0, new TabFragment.FakeListItemController() {
            public void setTransparentBackgroundResource(boolean value) {
                transparent[0] = value;
            }
        });
        assertEquals("Winner 2", text(fragment_event_detail_tab_odds_header_textView_title) + " " + text(fragment_event_detail_tab_odds_header_textView_thirdCell));
        assertEquals(event_list_bg_all_leagues_header_first, res(v));
        assertFalse(transparent[0]);
        assertEquals(event_list_bg_all_leagues_header, res(EventOddsViewFiller.fillHeaderView(inflater, v, null, header, 3, null)));
    }

    @Test
    public void matchHistoryRowsShowScoresServeTieBreakAdvantageAndFifteens() {
        EventModel event = new EventModel();
        event.sportId = 2;
        EventMatchHistoryModel.Row row = new EventMatchHistoryModel.Row(event);
        // lastScored 1 turns the home score red; serving 1 shows the service icon on the home side
        // only; lostServe puts "Lost serve" on the serving side.
        row.lastScored = 1;
        row.serving = 1;
        row.lostServe = true;
        row.homeScoreTi = "7";
        // The lead values are shown with a plus sign: "-3" appears as "+3" in red and "2" as "+2"
        // in green.
        row.homeAhead = "-3";
        row.awayAhead = "2";
        // tiebreakBall "2,1" shows "BP" on the home tiebreak view and hides the away one.
        row.tiebreakBall = "2,1";
        // The "|B1|" marker becomes "BP", shown through a CustomSpanView span starting at index 5,
        // right after "15:0 ".
        row.fifteensContent = "15:0 |B1|";
        v = EventMatchHistoryViewFiller.fillRowView(inflater, null, null, row);
        assertEquals(red, history("homeScore").getCurrentTextColor());
        assertNotEquals(red, history("awayScore").getCurrentTextColor());
        assertEquals(match_history_icon_2, res(v.findViewById(fragment_event_detail_tab_match_history_row_imageView_homeService)));
        assertEquals(View.INVISIBLE, v.findViewById(fragment_event_detail_tab_match_history_row_imageView_awayService).getVisibility());
        assertEquals("Lost serve 7 +3 +2 BP", shown("homeLostService") + " " + shown("homeScoreTi") + " " + shown("homeAhead") + " " + shown("awayAhead") + " " + shown("homeTB"));
        assertEquals(View.INVISIBLE, history("awayScoreTi").getVisibility());
        assertEquals(red, history("homeAhead").getCurrentTextColor());
        assertEquals(ContextCompat.getColor(app, R.color.match_history_green), history("awayAhead").getCurrentTextColor());
        assertEquals(View.GONE, history("awayTB").getVisibility());
        Spanned fifteens = (Spanned) history("fifteen").getText();
        assertEquals("15:0 BP", fifteens.toString());
        assertEquals(5, fifteens.getSpanStart(fifteens.getSpans(0, 7, CustomSpanView.class)[0]));

        // the recycled row of the next game: away scored and serves, nothing else to show
        row.lastScored = 2;
        row.serving = 2;
        // Null tiebreak and fifteens content hide both views; lostServe is still true, so with
        // serving 2 "Lost serve" moves to the away side.
        row.tiebreakBall = row.fifteensContent = null;
        assertSame(v, EventMatchHistoryViewFiller.fillRowView(inflater, v, null, row));
        assertNotEquals(red, history("homeScore").getCurrentTextColor());
        assertEquals(red, history("awayScore").getCurrentTextColor());
        assertEquals(View.INVISIBLE, history("homeLostService").getVisibility());
        assertEquals("Lost serve", shown("awayLostService"));
        assertEquals(View.GONE, history("homeTB").getVisibility());
        assertEquals(View.GONE, history("fifteen").getVisibility());

        // The current-game layout shows "Current game" and puts the service icon on the away side
        // for serving 2.
        v = EventMatchHistoryViewFiller.fillRowCurrentView(inflater, v, null, row);
        assertEquals("Current game", text(textView_current));
        assertEquals(View.VISIBLE, v.findViewById(imageView_awayService).getVisibility());
        assertEquals(View.INVISIBLE, v.findViewById(imageView_homeService).getVisibility());
        EventMatchHistoryModel.Header header = new EventMatchHistoryModel.Header();
        header.title = "Set 1";
        // Position 0 gets the first-header background, as for odds headers.
        v = EventMatchHistoryViewFiller.fillHeaderView(inflater, null, null, header, 0, null);
        assertEquals("Set 1", text(fragment_event_detail_tab_match_history_header_textView_title));
        assertEquals(event_list_bg_all_leagues_header_first, res(v));
    }

    @Test
    public void liveCommentRowShowsTimeTextAndIconHighlightedInRedBold() {
        EventLiveCommentsModel.Row row = new EventLiveCommentsModel.Row();
        row.time = "45'";
        row.text = "Break point saved";
        row.iconName = "info";
        row.highlighted = true;
        v = EventLiveCommentsViewFiller.fillRowView(inflater, null, null, row);
        TextView text = (TextView) v.findViewById(comment_text);
        ImageView icon = (ImageView) v.findViewById(comment_icon);
        assertEquals("45' Break point saved", text(comment_time) + " " + text.getText());
        assertEquals(red, text.getCurrentTextColor());
        assertSame(CustomFont.FontWeight.bold.typeface(), text.getTypeface());
        assertEquals(event_detail_comments_info, shadowOf(icon.getDrawable()).getCreatedFromResId());
        row.highlighted = false;
        row.iconName = "unknown";
        assertSame(v, EventLiveCommentsViewFiller.fillRowView(inflater, v, null, row));
        assertEquals(Color.BLACK, text.getCurrentTextColor());
        assertSame(CustomFont.FontWeight.regular.typeface(), text.getTypeface());
        assertNull(icon.getDrawable());
    }

    @Test
    public void sportRowShowsNameSubtitleCountersAndNewMark() {
        SportEntity tennis = new SportEntity(Sports.getById(2));
        // Counts (3, 0) show 3 live events and hide the zero today count.
        tennis.setCounts(3, 0);
        v = SportListViewFiller.fillSportView(inflater, null, null, tennis, tennis);
        assertEquals("Tennis 3", text(sport_name) + " " + text(live_events_count));
        // Without a subtitle the name height is -1, which is MATCH_PARENT.
        assertEquals(-1, v.findViewById(sport_name).getLayoutParams().height);
        assertEquals(View.GONE, v.findViewById(sport_name_subtitle).getVisibility());
        assertEquals(View.GONE, v.findViewById(today_events_count).getVisibility());
        assertEquals(View.GONE, v.findViewById(new_mark).getVisibility());
        // With a subtitle the name takes the fixed subtitle height; a live count of 0 is hidden
        // while 120 today is shown, and markAsNew shows the new mark.
        SportModel newSport = new SportModel() {
            public String getMenuName() { return "Padel"; }
            public String getMenuSubTitle() { return "New"; }
            public int getLiveEventsCount() { return 0; }
            public int getTodayEventsCount() { return 120; }
            public boolean markAsNew() { return true; }
        };
        assertSame(v, SportListViewFiller.fillSportView(inflater, v, null, newSport, tennis));
        assertEquals("Padel New 120", text(sport_name) + " " + text(sport_name_subtitle) + " " + text(today_events_count));
        assertEquals(app.getResources().getDimensionPixelSize(R.dimen.sportmenu_with_subtitle_height), v.findViewById(sport_name).getLayoutParams().height);
        assertTrue(((TextView) v.findViewById(sport_name)).getTextSize() < v.findViewById(sport_name).getLayoutParams().height); // name fits its box
        assertEquals(View.GONE, v.findViewById(live_events_count).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(new_mark).getVisibility());
    }

    @Test
    public void everyBindingBindsItsHolderFromItsLayoutAndUnbindClearsIt() throws Exception {
        // Each entry is "holder-class layout"; the comment inside the loop explains both
        // shorthands.
        String[] holders = ("view.SportListViewFiller$SportViewHolder fragment_sport_list_sport_layout,mvp.league.page.view.LeagueHeaderView 0"
                + ",.header.noduel.ColumnsDetailHeaderHolder 0,.header.noduel.ColumnsDetailHolder 0,.header.noduel.CyclingScoreCardViewHolderImpl 0"
                + ",.header.noduel.CyclingViewHolder 0,.header.noduel.ParticipantViewHolder 0,.header.noduel.RaceViewHolder 0,.lineup.field.LineupFieldHolder 0"
                + ",.liveComments.LiveCommentsBallHolder fragment_event_detail_tab_live_comments_cricket_ball"
                + ",.liveComments.LiveCommentsCommentHolder fragment_event_detail_tab_no_data_row_layout,.liveComments.LiveCommentsOverHolder fragment_event_detail_tab_no_data_row_layout"
                + ",.matchComments.MatchCommentsCommentViewHolder 0,.matchHistory.MatchHistoryCurrentViewHolder fragment_event_detail_tab_match_history_row_layout_current"
                + ",.matchHistory.MatchHistoryPointsViewHolder 0,.matchHistory.MatchHistoryScoreViewHolder 0,.table.HeaderViewHolder table_header_view_holder"
                + ",view.event.list.item.ColumnsEventHolder 0,view.event.list.item.RacingMyTeamsEventHolder 0,view.event.list.item.header.ColumnsEventHeaderHolder 0"
                + ",view.event.list.item.header.GolfHeaderRowHolder 0,view.event.list.item.header.GolfMyteamsHeaderRowHolder 0,view.event.list.item.section.SportSectionHolder 0"
                + ",view.league.LeagueHeaderViewHolder 0,view.playerpage.PlayerCareerHeaderHolder 0,view.playerpage.PlayerCareerHolder 0,view.playerpage.PlayerMatchHolder 0"
                + ",view.standings.HeaderViewHolder standings_header_view_holder").split(",");
        for (String holder : holders) {
            // "." stands for view.event.detail.; layout "0" for the class name in snake case
            String name = holder.split(" ")[0].replaceFirst("^\\.", "view.event.detail.");
            Class<?> type = Class.forName("eu.ralravik.RalraVik_cz." + name);
            // The regex puts "_" between a lowercase letter and the capital after it:
            // CyclingScoreCardViewHolderImpl becomes cycling_score_card_view_holder_impl.
            String layout = holder.split(" ")[1].equals("0") ? type.getSimpleName().replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase() : holder.split(" ")[1];
            View row = inflater.inflate(app.getResources().getIdentifier(layout, "layout", app.getPackageName()), null);
            Object target = row;
            // A custom view class is the inflated row itself; any other holder is built with its
            // first declared constructor, which takes either no arguments or the row.
            if (!type.isInstance(row)) {
                Constructor<?> constructor = type.getDeclaredConstructors()[0];
                constructor.setAccessible(true);
                target = constructor.getParameterTypes().length == 0 ? constructor.newInstance() : constructor.newInstance(row);
            }
            Unbinder unbinder = ButterKnife.bind(target, row);
            Field[] fields = type.getDeclaredFields();
            AccessibleObject.setAccessible(fields, true);
            // Pass 0 expects every View field except root to be set after bind, and unbind to
            // succeed; pass 1 expects them all null, and a second unbind to throw
            // IllegalStateException because the bindings are already cleared.
            for (int pass = 0; pass < 2; pass++) {
                for (Field field : fields) {
                    if (View.class.isAssignableFrom(field.getType()) && !field.getName().equals("root")) {
                        assertEquals(holder + " " + field.getName(), pass == 0, field.get(target) != null);
                    }
                }
                try {
                    unbinder.unbind();
                    assertEquals(holder, 0, pass);
                } catch (IllegalStateException alreadyCleared) {
                    assertEquals(holder, 1, pass);
                }
            }
        }
        try {
            // Building the holder on an unrelated layout must fail at once, with a message naming
            // the missing playerName view.
            new ParticipantViewHolder(inflater.inflate(R.layout.fragment_league_table_row, null));
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("field 'playerName'"));
        }
    }

    String text(int id) {
        // Throws if the id is absent from v or is not a TextView.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A text view of the match history row layout, by the end of its id. */
    TextView history(String name) {
        // For example, "homeScore" resolves the id
        // fragment_event_detail_tab_match_history_row_textView_homeScore.
        return (TextView) v.findViewById(app.getResources().getIdentifier("fragment_event_detail_tab_match_history_row_textView_" + name, "id", app.getPackageName()));
    }

    String shown(String name) {
        // Checking visibility first makes a hidden view fail the test instead of returning stale
        // text.
        assertEquals(View.VISIBLE, history(name).getVisibility());
        return history(name).getText().toString();
    }

    static int res(View view) {
        // Gives the drawable resource id the background was created from, so it can be compared
        // with R.drawable constants.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
