package eu.ralravik.RalraVik_cz.view.event.detail.lineup.field;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The lineup field: its image and one wrapper per team for the players.
 */
public class LineupFieldHolder {

    @BindView
    ImageView fieldImage;

    @BindView
    ViewGroup fieldWrapperHome;

    @BindView
    ViewGroup fieldWrapperAway;

    public LineupFieldHolder(View view) {
        ButterKnife.a(this, view);
    }
}
