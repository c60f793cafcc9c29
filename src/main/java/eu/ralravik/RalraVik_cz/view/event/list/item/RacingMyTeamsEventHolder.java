package eu.ralravik.RalraVik_cz.view.event.list.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.view.MyGamesIconView;

/**
 * A racing row of the my-teams list: title, flag, rank, odds and the my-games icon.
 */
public class RacingMyTeamsEventHolder {

    @BindView
    MyGamesIconView myGamesIconView;

    @BindView
    TextView raceTitle;

    @BindView
    ImageView countryFlag;

    @BindView
    TextView playerRank;

    @BindView
    TextView oddsValue;

    @BindView
    View oddsContainer;

    public RacingMyTeamsEventHolder(View view) {
        ButterKnife.a(this, view);
    }
}
