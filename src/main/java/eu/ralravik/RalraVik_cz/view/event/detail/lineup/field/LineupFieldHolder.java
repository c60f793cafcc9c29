package eu.ralravik.RalraVik_cz.view.event.detail.lineup.field;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;

/**
 * The lineup field: its image and one wrapper per team for the players.
 */
public class LineupFieldHolder {

    @BindView(R.id.field_image)
    ImageView fieldImage;

    /**
     * Home and away players go into separate wrappers over the same field image.
     */
    @BindView(R.id.field_wrapper_home)
    ViewGroup fieldWrapperHome;

    @BindView(R.id.field_wrapper_away)
    ViewGroup fieldWrapperAway;

    /**
     * All three ids must be in the given view.
     */
    public LineupFieldHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
