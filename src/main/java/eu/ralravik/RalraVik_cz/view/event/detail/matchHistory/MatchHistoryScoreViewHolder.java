/*
 * Holds the views of a match history score line, bound by ButterKnife when constructed. Home and
 * away each have a score text, a lost-serve label and a serve icon.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.matchHistory;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

/**
 * The score line of a match history game: scores, lost-serve labels and serve icons per side.
 */
public class MatchHistoryScoreViewHolder {

    @BindView(R.id.textView_homeScore)
    TextViewCustomFont textScoreHome;

    @BindView(R.id.textView_awayScore)
    TextViewCustomFont textScoreAway;

    @BindView(R.id.textView_homeLostService)
    TextViewCustomFont textServiceLostHome;

    @BindView(R.id.textView_awayLostService)
    TextViewCustomFont textServiceLostAway;

    /**
     * These use the same ids as the serve icons of MatchHistoryCurrentViewHolder.
     */
    @BindView(R.id.imageView_homeService)
    ImageView imageServiceHome;

    @BindView(R.id.imageView_awayService)
    ImageView imageServiceAway;

    /**
     * Fields stay null until this binding runs. ButterKnife throws here if a required id is
     * missing from the layout.
     */
    public MatchHistoryScoreViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
