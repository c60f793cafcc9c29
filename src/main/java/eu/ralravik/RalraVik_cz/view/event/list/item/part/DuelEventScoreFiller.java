/*
 * Fills the score parts of a duel event row. It first writes the home and away games-in-last-set
 * results into the two summary text views. It then hands the two per-game score views to the
 * injected GamesPartFiller, through a holder and model pair that this filler reuses. Every target
 * view is optional, so a layout without one skips that step.
 */
package eu.ralravik.RalraVik_cz.view.event.list.item.part;

import android.content.Context;

import eu.ralravik.RalraVik_cz.data.EventModel;
import eu.ralravik.RalraVik_cz.data.EventResultType;
import eu.ralravik.RalraVik_cz.view.event.list.item.EventListDuelViewHolder;
import eu.ralravik.RalraVik_cz.view.event.list.item.GamesPartFiller;
import eu.ralravik.RalraVik_cz.view.event.list.item.GamesPartHolder;
import eu.ralravik.RalraVik_cz.view.event.list.item.GamesPartModelImpl;
import eu.ralravik.RalraVik_cz.view.util.ViewHolderFiller;

public class DuelEventScoreFiller implements ViewHolderFiller<EventListDuelViewHolder, EventModel> {

    /**
     * Created once and refilled on every call. Between calls the holder keeps the views it was
     * last given, and the model is reset to null.
     */
    private final GamesPartHolder gamesPartHolder = new GamesPartHolder();
    private final GamesPartModelImpl gamesPartModel = new GamesPartModelImpl();
    /**
     * Injected filler that renders the home and away game views from a GamesPartModelImpl; it runs
     * only while that model points at the current event.
     */
    private final GamesPartFiller gamesPartFiller;

    public DuelEventScoreFiller(GamesPartFiller gamesPartFiller) {
        this.gamesPartFiller = gamesPartFiller;
    }

    @Override
    public void fillHolder(Context context, EventListDuelViewHolder holder, EventModel model) {
        // set games in last set
        if (holder.homeResultSummary != null) {
            holder.homeResultSummary.setText(model.getHomeResult(EventResultType.GAMES_IN_LAST_SET));
        }
        if (holder.awayResultSummary != null) {
            holder.awayResultSummary.setText(model.getAwayResult(EventResultType.GAMES_IN_LAST_SET));
        }

        // set games
        if (holder.homeScorePartGame != null && holder.awaysScorePartGame != null) {
            gamesPartHolder.home = holder.homeScorePartGame;
            gamesPartHolder.away = holder.awaysScorePartGame;
            gamesPartModel.setEventModel(model);
            gamesPartFiller.fill(gamesPartHolder, gamesPartModel);
            // Clearing the model after the fill keeps the reused model from holding a reference to
            // the last event between calls.
            gamesPartModel.setEventModel(null);

        }


    }
}
