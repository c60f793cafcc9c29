/*
 * Holds the country flag, league name and country name views of a league header, bound by
 * ButterKnife from the given root. The root is kept as well, for callers to use.
 */
package eu.ralravik.RalraVik_cz.view.league;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;

public class LeagueHeaderViewHolder {
    @BindView(R.id.country_flag)
    public ImageView countryFlag;

    @BindView(R.id.league_name)
    public TextView leagueName;

    @BindView(R.id.country_name)
    public TextView countryName;

    public View root;

    public LeagueHeaderViewHolder(View root) {
        // Binding reads only the root parameter, so storing the root field afterwards changes
        // nothing.
        ButterKnife.bind(this, root);
        this.root = root;
    }
}
