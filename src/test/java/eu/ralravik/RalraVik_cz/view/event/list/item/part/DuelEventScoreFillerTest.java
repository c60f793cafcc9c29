package eu.ralravik.RalraVik_cz.view.event.list.item.part;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.data.EventModel;
import eu.ralravik.RalraVik_cz.data.EventResultType;
import eu.ralravik.RalraVik_cz.utils.TabTypes;
import eu.ralravik.RalraVik_cz.view.event.list.item.*;
import eu.ralravik.RalraVik_cz.view.util.ViewHolderFiller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DuelEventScoreFillerTest {
    final Application app = RuntimeEnvironment.getApplication();
    final EventListDuelViewHolder holder = new EventListDuelViewHolder();

    @Test
    public void scoreShowsGamesInLastSetAndTheRunningGameOrHidesIt() {
        holder.homeResultSummary = new TextView(app);
        LinearLayout game = new LinearLayout(app);
        game.addView(holder.homeScorePartGame = new TextView(app));
        game.addView(holder.awaysScorePartGame = new TextView(app));
        EventModel event = new EventModel();
        event.setHomeResult(EventResultType.GAMES_IN_LAST_SET, "5");
        event.setHomeResult(EventResultType.GAME, "40");
        event.setAwayResult(EventResultType.GAME, "A");
        DuelEventScoreFiller filler = new DuelEventScoreFiller(new GamesPartFiller());
        filler.fillHolder(app, holder, event);
        assertEquals("5 40:A", holder.homeResultSummary.getText() + " " + holder.homeScorePartGame.getText() + ":" + holder.awaysScorePartGame.getText());
        assertEquals(View.VISIBLE, game.getVisibility());
        filler.fillHolder(app, holder, new EventModel());
        assertEquals(View.GONE, game.getVisibility());
        assertEquals("", holder.homeResultSummary.getText().toString());
    }

    @Test
    public void stageTimeShowsStartTimeBeforeTheMatchElseTheDivider() {
        final TimeModel[] time = {null};
        StageTimeAndDividerFiller filler = new StageTimeAndDividerFiller(new ViewHolderFiller<TextView, TimeModel>() {
            public void fillHolder(Context context, TextView view, TimeModel model) {
                time[0] = model;
            }
        });
        holder.startTime = new TextView(app);
        holder.scoreDivider = new View(app);
        holder.scoreDividerSecond = new View(app);
        EventModel event = new EventModel();
        event.stageType = 1;
        event.startTime = 1700000000;
        event.setOnlyFinalResult(true);
        filler.fillHolder(app, holder, new EventViewModel(event, TabTypes.MYGAMES));
        assertEquals(View.VISIBLE, time[0].getVisibility());
        assertEquals(1700000000, time[0].getStartTime());
        assertEquals(TabTypes.MYGAMES, time[0].getTab());
        assertEquals(Layout.DUEL, time[0].getLayout());
        assertTrue(time[0].hasOnlyFinalResult());
        assertEquals(View.GONE, holder.scoreDivider.getVisibility());

        // a score on either side, or a started stage, shows the divider and hides the time
        for (int stage : new int[]{1, 2}) {
            event.stageType = stage;
            event.setAwayResult(EventResultType.CURRENT, stage == 1 ? "0" : null);
            filler.fillHolder(app, holder, new EventViewModel(event, TabTypes.MATCHES));
            assertEquals(View.GONE, time[0].getVisibility());
            assertEquals(View.VISIBLE, holder.scoreDivider.getVisibility());
            assertEquals(View.LAYER_TYPE_SOFTWARE, holder.scoreDividerSecond.getLayerType());
        }
    }
}
