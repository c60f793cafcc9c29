/*
 * Holds the views of the current-game row of a match history: its caption text and one serve icon
 * per side. ButterKnife binds them when the holder is constructed.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.matchHistory;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

/**
 * The current-game row of the match history: caption and serve icons.
 */
public class MatchHistoryCurrentViewHolder {

    @BindView(R.id.textView_current)
    TextViewCustomFont textCurrent;

    /**
     * The serve icon ids are the same as those of the serve icons in MatchHistoryScoreViewHolder.
     */
    @BindView(R.id.imageView_homeService)
    ImageView imageServiceHome;

    @BindView(R.id.imageView_awayService)
    ImageView imageServiceAway;

    public MatchHistoryCurrentViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
