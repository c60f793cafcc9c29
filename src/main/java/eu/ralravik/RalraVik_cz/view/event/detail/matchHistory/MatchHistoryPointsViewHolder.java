/*
 * Holds the single text view of the points line of a match history game, which ButterKnife finds
 * in the view given to the constructor.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.matchHistory;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

/**
 * The points (fifteens) line of a match history game.
 */
public class MatchHistoryPointsViewHolder {

    @BindView(R.id.textView_points)
    TextViewCustomFont textPoints;

    public MatchHistoryPointsViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
