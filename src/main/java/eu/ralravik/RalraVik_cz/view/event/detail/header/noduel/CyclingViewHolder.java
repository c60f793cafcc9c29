package eu.ralravik.RalraVik_cz.view.event.detail.header.noduel;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

/**
 * Cycling detail header: the score card container and the event info line.
 */
public class CyclingViewHolder {

    @BindView(R.id.score_card)
    View scoreCard;

    @BindView(R.id.event_info)
    TextViewCustomFont eventInfo;

    /**
     * Binds both views from the header layout; a missing id throws at bind time.
     */
    public CyclingViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
