package eu.ralravik.RalraVik_cz.view.event.list.item.part;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.data.EventModel;
import eu.ralravik.RalraVik_cz.data.EventResultType;
import eu.ralravik.RalraVik_cz.utils.TabTypes;
import eu.ralravik.RalraVik_cz.view.event.list.item.EventListDuelViewHolder;
import eu.ralravik.RalraVik_cz.view.event.list.item.EventViewModel;
import eu.ralravik.RalraVik_cz.view.event.list.item.GamesPartFiller;
import eu.ralravik.RalraVik_cz.view.event.list.item.Layout;
import eu.ralravik.RalraVik_cz.view.event.list.item.TimeModel;
import eu.ralravik.RalraVik_cz.view.util.ViewHolderFiller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DuelEventScoreFillerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void scoreShowsGamesInLastSetAndTheRunningGameOrHidesIt() {
        EventListDuelViewHolder holder = new EventListDuelViewHolder();
        holder.homeResultSummary = new TextView(app);
        holder.awayResultSummary = new TextView(app);
        LinearLayout gamePart = new LinearLayout(app);
        holder.homeScorePartGame = new TextView(app);
        holder.awaysScorePartGame = new TextView(app);
        gamePart.addView(holder.homeScorePartGame);
        gamePart.addView(holder.awaysScorePartGame);
        EventModel event = new EventModel();
        event.setHomeResult(EventResultType.GAMES_IN_LAST_SET, "5");
        event.setAwayResult(EventResultType.GAMES_IN_LAST_SET, "3");
        event.setHomeResult(EventResultType.GAME, "40");
        event.setAwayResult(EventResultType.GAME, "A");
        DuelEventScoreFiller filler = new DuelEventScoreFiller(new GamesPartFiller());

        filler.fillHolder(app, holder, event);
        assertEquals("5", holder.homeResultSummary.getText().toString());
        assertEquals("3", holder.awayResultSummary.getText().toString());
        assertEquals("40", holder.homeScorePartGame.getText().toString());
        assertEquals("A", holder.awaysScorePartGame.getText().toString());
        assertEquals(View.VISIBLE, gamePart.getVisibility());

        // no game running: the game part's container is hidden
        EventModel finished = new EventModel();
        filler.fillHolder(app, holder, finished);
        assertEquals("", holder.homeResultSummary.getText().toString());
        assertEquals(View.GONE, gamePart.getVisibility());
        filler.fillHolder(app, holder, event);
        assertEquals(View.VISIBLE, gamePart.getVisibility());

        // a layout without the game views keeps only the summary
        holder.awaysScorePartGame = null;
        filler.fillHolder(app, holder, finished);
        assertEquals(View.VISIBLE, gamePart.getVisibility());
        assertEquals("40", holder.homeScorePartGame.getText().toString());
    }

    @Test
    public void stageTimeShowsStartTimeBeforeTheMatchElseTheDivider() {
        final TimeModel[] filled = {null};
        StageTimeAndDividerFiller filler = new StageTimeAndDividerFiller(new ViewHolderFiller<TextView, TimeModel>() {
            @Override
            public void fillHolder(Context context, TextView holder, TimeModel model) {
                filled[0] = model;
            }
        });
        EventListDuelViewHolder holder = new EventListDuelViewHolder();
        holder.startTime = new TextView(app);
        holder.scoreDivider = new View(app);
        holder.scoreDividerSecond = new View(app);
        EventModel event = new EventModel();
        event.stageType = 1;
        event.startTime = 1700000000;
        event.endTime = 1700007200;
        event.setOnlyFinalResult(true);

        filler.fillHolder(app, holder, new EventViewModel(event, TabTypes.MYGAMES));
        assertEquals(View.VISIBLE, filled[0].getVisibility());
        assertEquals(1700000000, filled[0].getStartTime());
        assertEquals(1700007200, filled[0].getEndTime());
        assertEquals(TabTypes.MYGAMES, filled[0].getTab());
        assertEquals(Layout.DUEL, filled[0].getLayout());
        assertEquals(true, filled[0].hasOnlyFinalResult());
        assertEquals(View.GONE, holder.scoreDivider.getVisibility());

        // a score on either side, or another stage, shows the divider and hides the time
        for (int stage : new int[]{1, 2}) {
            EventModel started = new EventModel();
            started.stageType = stage;
            started.setAwayResult(EventResultType.CURRENT, stage == 1 ? "0" : null);
            filler.fillHolder(app, holder, new EventViewModel(started, TabTypes.MATCHES));
            assertEquals(View.GONE, filled[0].getVisibility());
            assertNull(filled[0].getTab());
            assertEquals(View.VISIBLE, holder.scoreDivider.getVisibility());
            assertEquals(View.LAYER_TYPE_SOFTWARE, holder.scoreDivider.getLayerType());
            assertEquals(View.LAYER_TYPE_SOFTWARE, holder.scoreDividerSecond.getLayerType());
        }
    }
}
