/*
 * Supplies a list for one standing: a league header, then a row for each of its stages. Position 0
 * is the header, and position n shows the stage at index n-1. The header view comes from a
 * stage-list header manager chosen for the league's sport, and the stage rows are filled by
 * StandingFiller.
 */
package eu.ralravik.RalraVik_cz.mvp.standing.list.stage.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.ralravik.RalraVik_cz.sportList.Dependency;
import eu.ralravik.RalraVik_cz.sportList.DependencyConfig;
import eu.ralravik.RalraVik_cz.sportList.Sports;
import eu.ralravik.RalraVik_cz.view.StandingFiller;
import eu.ralravik.RalraVik_cz.view.util.ConvertViewManager;
import eu.ralravik.javalib.data.standingsList.StandingLeagueModel;
import eu.ralravik.javalib.data.standingsList.StandingModel;
import eu.ralravik.javalib.data.standingsList.StandingStageModel;

import java.util.ArrayList;

public final class DataProvider implements eu.ralravik.RalraVik_cz.mvp.view.list.DataProvider {
    private final StandingLeagueModel league;
    private final ConvertViewManager<StandingLeagueModel> leagueHeaderViewManager;
    private final ArrayList<StandingStageModel> items;

    public DataProvider(StandingModel model) {
        // The league comes from the given model, so unlike the league list this works even when
        // there are no stages.
        this.league = model.getLeague();
        // This resolves the stage-list variant of the league header manager, not the one the
        // league standings list uses.
        leagueHeaderViewManager = Dependency.getForConfig(
                DependencyConfig.forSport(Sports.getById(league.getSport())))
                .convertViewManagerResolver().forStandingsStageListLeagueHeader();
        // Keeps the stage list that the model returns.
        this.items = model.getStages();
    }

    @Override
    public int count() {
        // Adds one slot for the header: a model with 2 stages gives a count of 3, and positions 1
        // and 2 map to stage indexes 0 and 1.
        return items.size() + 1;
    }

    @Override
    public boolean isHeader(int position) {
        return position == 0;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? league : items.get(position - 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Stage rows are filled by fillStageView, while the header goes through the view manager,
        // which may reuse convertView.
        return position == 0
                ? leagueHeaderViewManager.getView(parent.getContext(), parent, convertView, league)
                : StandingFiller.fillStageView(LayoutInflater.from(parent.getContext()), convertView, parent, items.get(position - 1));
    }

    /**
     * The header reports type 0 and every stage row type 1, so a header view is never recycled
     * into a row.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }
}
