/*
 * View holder for a racing row of the my-teams list. ButterKnife fills each annotated field from
 * the row view by id when the holder is built.
 */
package eu.ralravik.RalraVik_cz.view.event.list.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.MyGamesIconView;

/**
 * A racing row of the my-teams list: title, flag, rank, odds and the my-games icon.
 */
public class RacingMyTeamsEventHolder {

    @BindView(R.id.myGamesButton)
    MyGamesIconView myGamesIconView;

    @BindView(R.id.race_title)
    TextView raceTitle;

    @BindView(R.id.country_flag)
    ImageView countryFlag;

    @BindView(R.id.player_rank)
    TextView playerRank;

    @BindView(R.id.event_odd1)
    TextView oddsValue;

    @BindView(R.id.event_odds_container)
    View oddsContainer;

    /**
     * Has the public View constructor that ClassViewHolderFactory looks up by reflection, so the
     * holder can be made from just its class.
     */
    public RacingMyTeamsEventHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
