/*
 * Supplies a standings list with one league header followed by a row for each standing. Position 0
 * is the header, and position n shows the standing at index n-1. The header view comes from a view
 * manager chosen for the league's sport, and the rows are filled by StandingFiller.
 */
package eu.ralravik.RalraVik_cz.mvp.standing.list.league.view;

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

import java.util.ArrayList;

public final class DataProvider implements eu.ralravik.RalraVik_cz.mvp.view.list.DataProvider {
    private final StandingLeagueModel league;
    private final ConvertViewManager<StandingLeagueModel> leagueHeaderViewManager;
    private final ArrayList<StandingModel> items;

    public DataProvider(ArrayList<StandingModel> items) {
        // The league is taken from the first standing, so the list must not be empty; get(0) on an
        // empty list throws.
        this.league = items.get(0).getLeague();
        // The header view manager is resolved once, from the sport id stored on the league.
        leagueHeaderViewManager = Dependency.getForConfig(
                DependencyConfig.forSport(Sports.getById(league.getSport())))
                .convertViewManagerResolver().forStandingsLeagueListHeader();
        this.items = items;
    }

    @Override
    public int count() {
        // One extra slot for the header: 3 standings give a count of 4, and positions 1 to 3 map
        // to indexes 0 to 2.
        return items.size() + 1;
    }

    @Override
    public boolean isHeader(int position) {
        return position == 0;
    }

    @Override
    public Object getItem(int position) {
        // The header position returns the league model; every other position returns a
        // StandingModel.
        return position == 0 ? league : items.get(position - 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Header and rows are built by different code paths, which is why they report different
        // view types.
        return position == 0
                ? leagueHeaderViewManager.getView(parent.getContext(), parent, convertView, league)
                : StandingFiller.fillView(LayoutInflater.from(parent.getContext()), convertView, parent, items.get(position - 1));
    }

    /**
     * The header reports type 0 and every row type 1, so a header view is never recycled into a
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }
}
