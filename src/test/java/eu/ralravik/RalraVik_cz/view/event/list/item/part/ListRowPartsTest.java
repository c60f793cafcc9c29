/*
 * Tests four parts of an event list row: the duel score filler, the filler that switches between
 * start time and score divider, the info sentence model, and the border strips. The holder and
 * event fields are built again for each test method. Each test fills in only the holder views its
 * filler touches. The fill and color helpers wrap the row settings callback and read a strip's
 * solid background colour.
 */
package eu.ralravik.RalraVik_cz.view.event.list.item.part;

import static org.junit.Assert.*;

import android.app.*;
import android.content.*;
import android.graphics.drawable.*;
import android.support.v4.content.ContextCompat;
import android.view.*;
import android.widget.*;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.data.EventModel;
import eu.ralravik.RalraVik_cz.data.EventResultType;
import eu.ralravik.RalraVik_cz.utils.TabTypes;
import eu.ralravik.RalraVik_cz.view.border.BorderFactory;
import eu.ralravik.RalraVik_cz.view.border.EventListBorderImpl;
import eu.ralravik.RalraVik_cz.view.event.detail.header.InfoSentenceMatchModelImpl;
import eu.ralravik.RalraVik_cz.view.event.list.item.*;
import eu.ralravik.RalraVik_cz.view.fragment.detail.TabFragment;
import eu.ralravik.RalraVik_cz.view.util.ConvertViewManager;
import eu.ralravik.RalraVik_cz.view.util.ViewHolderFiller;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ListRowPartsTest {
    final Application app = RuntimeEnvironment.getApplication();
    final EventListDuelViewHolder holder = new EventListDuelViewHolder();
    final EventModel event = new EventModel();

    @Test
    public void duelScoreShowsGamesInLastSetAndTheRunningGameOrHidesIt() {
        holder.homeResultSummary = new TextView(app);
        LinearLayout game = new LinearLayout(app);
        // Both game views sit in one LinearLayout so the test can see the filler toggle their
        // shared parent's visibility.
        game.addView(holder.homeScorePartGame = new TextView(app));
        game.addView(holder.awaysScorePartGame = new TextView(app));
        // Games in the last set, "5", go to the summary, and the running game, 40 against A, goes
        // to the two part views.
        event.setHomeResult(EventResultType.GAMES_IN_LAST_SET, "5");
        event.setHomeResult(EventResultType.GAME, "40");
        event.setAwayResult(EventResultType.GAME, "A");
        DuelEventScoreFiller filler = new DuelEventScoreFiller(new GamesPartFiller());
        filler.fillHolder(app, holder, event);
        assertEquals("5 40:A", holder.homeResultSummary.getText() + " " + holder.homeScorePartGame.getText() + ":" + holder.awaysScorePartGame.getText());
        assertEquals(View.VISIBLE, game.getVisibility());
        // An event with no results hides the game container and clears the summary to empty text,
        // so no earlier text is left over.
        filler.fillHolder(app, holder, new EventModel());
        assertEquals(View.GONE, game.getVisibility());
        assertEquals("", holder.homeResultSummary.getText().toString());
    }

    @Test
    public void stageTimeShowsStartTimeBeforeTheMatchElseTheDivider() {
        // The one-element array captures the TimeModel the filler passes on, because the anonymous
        // class can only capture effectively final locals.
        final TimeModel[] time = {null};
        StageTimeAndDividerFiller filler = new StageTimeAndDividerFiller(new ViewHolderFiller<TextView, TimeModel>() {
            public void fillHolder(Context context, TextView view, TimeModel model) {
                time[0] = model;
            }
        });
        holder.startTime = new TextView(app);
        holder.scoreDivider = new View(app);
        holder.scoreDividerSecond = new View(app);
        // Stage type 1 with no score shows the time. The start value, tab and DUEL layout reach
        // the time model unchanged, and the divider is hidden.
        event.stageType = 1;
        event.startTime = 1700000000;
        filler.fillHolder(app, holder, new EventViewModel(event, TabTypes.MYGAMES));
        assertEquals(View.VISIBLE, time[0].getVisibility());
        assertEquals(1700000000, time[0].getStartTime());
        assertEquals(TabTypes.MYGAMES, time[0].getTab());
        assertEquals(Layout.DUEL, time[0].getLayout());
        assertEquals(View.GONE, holder.scoreDivider.getVisibility());
        // a score on either side, or a started stage, shows the divider and hides the time
        for (int stage : new int[]{1, 2}) {
            event.stageType = stage;
            // At stage 1 the away score "0" still counts as a score even though it is zero. At
            // stage 2 the result is set to null, so only the stage shows the divider.
            event.setAwayResult(EventResultType.CURRENT, stage == 1 ? "0" : null);
            filler.fillHolder(app, holder, new EventViewModel(event, TabTypes.MATCHES));
            assertEquals(View.GONE, time[0].getVisibility());
            assertEquals(View.VISIBLE, holder.scoreDivider.getVisibility());
            // The second divider is set to a software layer in both cases.
            assertEquals(View.LAYER_TYPE_SOFTWARE, holder.scoreDividerSecond.getLayerType());
        }
    }

    @Test
    public void infoSentenceIsRedForLiveEvents() {
        // Stage type 2 gives the red text and background. Changing stageType to 3 after
        // setEventModel switches to black on white, so the getters read the event each time they
        // are called.
        event.detailCricketSentence = "India need 42 runs";
        event.stageType = 2;
        InfoSentenceMatchModelImpl model = new InfoSentenceMatchModelImpl();
        model.setEventModel(event);
        assertEquals("India need 42 runs", model.getText());
        assertEquals(R.color.red_text_labels, model.getTextColor());
        assertEquals(R.drawable.event_detail_event_info_red, model.getBackgroundResource());
        event.stageType = 3;
        assertEquals(R.color.black_like, model.getTextColor());
        assertEquals(R.drawable.event_detail_event_info_white, model.getBackgroundResource());
    }

    @Test
    public void bordersAreThinColouredStripsReusedPerKind() {
        // The thin border row is a ROW_DELIMITER, with a gray31 strip that is borderThin pixels
        // high.
        TabFragment.TabListableInterface thin = BorderFactory.makeTabListableInterfaceThin();
        assertEquals(TabFragment.TabListableInterface.ViewType.ROW_DELIMITER, thin.getViewType());
        View strip = fill(thin, null);
        assertEquals(ContextCompat.getColor(app, R.color.gray31), color(strip));
        assertEquals(app.getResources().getDimensionPixelSize(R.dimen.borderThin), strip.getLayoutParams().height);
        // A strip passed back as convertView is reused even by the normal border row, which
        // recolours it to gray19, so the colour is set on every fill.
        assertSame(strip, fill(thin, strip));
        assertSame(strip, fill(BorderFactory.makeTabListableInterface(), strip));
        assertEquals(ContextCompat.getColor(app, R.color.gray19), color(strip));

        // EventListBorderImpl gives gray19 for thin row borders and gray29 for thin header
        // borders, and it also returns a strip that is passed in for reuse.
        EventListBorderImpl borders = new EventListBorderImpl();
        ConvertViewManager<Void> row = borders.getForRowThin();
        strip = row.getView(app, null, null, null);
        assertEquals(ContextCompat.getColor(app, R.color.gray19), color(strip));
        assertSame(strip, row.getView(app, null, strip, null));
        assertEquals(ContextCompat.getColor(app, R.color.gray29), color(borders.getForHeaderThin().getView(app, null, null, null)));
    }

    /**
     * This only works for views whose background is a solid ColorDrawable.
     */
    static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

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
