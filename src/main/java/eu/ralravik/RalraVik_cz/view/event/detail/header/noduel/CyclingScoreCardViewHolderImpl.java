package eu.ralravik.RalraVik_cz.view.event.detail.header.noduel;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

/**
 * One stage row of a cycling score card; every view is optional in its layout.
 */
public class CyclingScoreCardViewHolderImpl {

    @BindView(R.id.player_rank)
    TextViewCustomFont rank;

    @BindView(R.id.time_overall)
    TextViewCustomFont timeOverall;

    @BindView(R.id.time_gap)
    TextViewCustomFont timeGap;

    @BindView(R.id.stage_name)
    TextViewCustomFont stageName;

    /**
     * The row container itself.
     */
    @BindView(R.id.race_stage_row)
    View view;

    /**
     * Every field here is bound as required, so each of the five ids must be in the row layout.
     */
    public CyclingScoreCardViewHolderImpl(View view) {
        ButterKnife.bind(this, view);
    }
}
