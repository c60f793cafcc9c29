/*
 * Adapts StandingLeagueModel rows to a string-based ConvertViewManagerImpl. getView passes only
 * the league's name, which HeaderHolderFiller writes into a HeaderViewHolder inflated from
 * standings_header_view_holder. isTopLeague is fixed when the manager is built, so popular and
 * all-leagues headers each need their own instance.
 */
package eu.ralravik.RalraVik_cz.view.standings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.util.ClassViewHolderFactory;
import eu.ralravik.RalraVik_cz.view.util.ConvertViewManager;
import eu.ralravik.RalraVik_cz.view.util.ConvertViewManagerImpl;
import eu.ralravik.RalraVik_cz.view.util.InflaterViewFactory;
import eu.ralravik.javalib.data.standingsList.StandingLeagueModel;

/**
 * The league header row of the standings lists: the league's name on the popular or the
 * all-leagues header background.
 */
public class LeagueHeaderConvertViewManager implements ConvertViewManager<StandingLeagueModel> {
    /**
     * Typed on String because the league's name is the only thing that reaches the holder.
     */
    private final ConvertViewManager<String> headerConvertViewManager;

    public LeagueHeaderConvertViewManager(boolean isTopLeague) {
        headerConvertViewManager = new ConvertViewManagerImpl<>(
                new HeaderHolderFiller(isTopLeague),
                new ClassViewHolderFactory<>(HeaderViewHolder.class),
                new InflaterViewFactory(R.layout.standings_header_view_holder));
    }

    @Override
    public View getView(Context context, ViewGroup parent, View convertView, StandingLeagueModel league) {
        // A convert view is reused only when its tag is a HeaderViewHolder; otherwise a new header
        // view is inflated.
        return headerConvertViewManager.getView(context, parent, convertView, league.getName());
    }
}
