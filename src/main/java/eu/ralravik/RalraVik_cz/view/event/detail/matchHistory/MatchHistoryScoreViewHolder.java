package eu.ralravik.RalraVik_cz.view.event.detail.matchHistory;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

/**
 * The score line of a match history game: scores, lost-serve labels and serve icons per side.
 */
public class MatchHistoryScoreViewHolder {

    @BindView
    TextViewCustomFont textScoreHome;

    @BindView
    TextViewCustomFont textScoreAway;

    @BindView
    TextViewCustomFont textServiceLostHome;

    @BindView
    TextViewCustomFont textServiceLostAway;

    @BindView
    ImageView imageServiceHome;

    @BindView
    ImageView imageServiceAway;

    public MatchHistoryScoreViewHolder(View view) {
        ButterKnife.a(this, view);
    }
}
