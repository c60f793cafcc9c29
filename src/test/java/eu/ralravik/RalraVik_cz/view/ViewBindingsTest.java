package eu.ralravik.RalraVik_cz.view;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.event.detail.header.noduel.ParticipantViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {
    /** Holder class (under eu.ralravik.RalraVik_cz.) and the layout of its rows. */
    static final String[] HOLDERS = {
            "view.SportListViewFiller$SportViewHolder fragment_sport_list_sport_layout",
            "mvp.league.page.view.LeagueHeaderView league_header_view",
            "view.event.detail.header.noduel.ColumnsDetailHeaderHolder columns_detail_header_holder",
            "view.event.detail.header.noduel.ColumnsDetailHolder columns_detail_holder",
            "view.event.detail.header.noduel.CyclingScoreCardViewHolderImpl cycling_score_card_view_holder_impl",
            "view.event.detail.header.noduel.CyclingViewHolder cycling_view_holder",
            "view.event.detail.header.noduel.ParticipantViewHolder participant_view_holder",
            "view.event.detail.header.noduel.RaceViewHolder race_view_holder",
            "view.event.detail.lineup.field.LineupFieldHolder lineup_field_holder",
            "view.event.detail.liveComments.LiveCommentsBallHolder fragment_event_detail_tab_live_comments_cricket_ball",
            "view.event.detail.liveComments.LiveCommentsCommentHolder fragment_event_detail_tab_no_data_row_layout",
            "view.event.detail.liveComments.LiveCommentsOverHolder fragment_event_detail_tab_no_data_row_layout",
            "view.event.detail.matchComments.MatchCommentsCommentViewHolder match_comments_comment_view_holder",
            "view.event.detail.matchHistory.MatchHistoryCurrentViewHolder fragment_event_detail_tab_match_history_row_layout_current",
            "view.event.detail.matchHistory.MatchHistoryPointsViewHolder match_history_points_view_holder",
            "view.event.detail.matchHistory.MatchHistoryScoreViewHolder match_history_score_view_holder",
            "view.event.detail.table.HeaderViewHolder table_header_view_holder",
            "view.event.list.item.ColumnsEventHolder columns_event_holder",
            "view.event.list.item.RacingMyTeamsEventHolder racing_my_teams_event_holder",
            "view.event.list.item.header.ColumnsEventHeaderHolder columns_event_header_holder",
            "view.event.list.item.header.GolfHeaderRowHolder golf_header_row_holder",
            "view.event.list.item.header.GolfMyteamsHeaderRowHolder golf_myteams_header_row_holder",
            "view.event.list.item.section.SportSectionHolder sport_section_holder",
            "view.league.LeagueHeaderViewHolder league_header_view_holder",
            "view.playerpage.PlayerCareerHeaderHolder player_career_header_holder",
            "view.playerpage.PlayerCareerHolder player_career_holder",
            "view.playerpage.PlayerMatchHolder player_match_holder",
            "view.standings.HeaderViewHolder standings_header_view_holder",
    };

    @Test
    public void everyBindingBindsItsHolderFromItsLayoutAndUnbindClearsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (String holder : HOLDERS) {
            String[] parts = holder.split(" ");
            Class<?> type = Class.forName("eu.ralravik.RalraVik_cz." + parts[0]);
            View row = LayoutInflater.from(app).inflate(app.getResources().getIdentifier(parts[1], "layout", app.getPackageName()), null);
            Object target = row;
            if (!type.isInstance(row)) {
                Constructor<?> constructor = type.getDeclaredConstructors()[0];
                constructor.setAccessible(true);
                target = constructor.getParameterTypes().length == 0 ? constructor.newInstance() : constructor.newInstance(row);
            }
            Unbinder unbinder = ButterKnife.a(target, row);
            int bound = 0;
            for (Field field : type.getDeclaredFields()) {
                field.setAccessible(true);
                if (View.class.isAssignableFrom(field.getType()) && !field.getName().equals("root")) {
                    assertNotNull(holder + " " + field.getName(), field.get(target));
                    bound++;
                }
            }
            assertTrue(holder, bound > 0);
            unbinder.unbind();
            for (Field field : type.getDeclaredFields()) {
                if (View.class.isAssignableFrom(field.getType()) && !field.getName().equals("root")) {
                    assertNull(holder + " " + field.getName(), field.get(target));
                }
            }
            try {
                unbinder.unbind();
                fail(holder);
            } catch (IllegalStateException expected) {
            }
        }
        try {
            new ParticipantViewHolder(LayoutInflater.from(app).inflate(R.layout.fragment_league_table_row, null));
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("field 'playerName'"));
        }
    }
}
