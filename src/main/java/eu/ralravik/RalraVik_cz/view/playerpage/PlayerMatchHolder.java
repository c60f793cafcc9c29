/*
 * Binds the views of one player match row. These are the start time, home and away images and
 * names, stats, score, scoreFT and a winner-icon group. ButterKnife binds them all from the given
 * root in the constructor, and the root is kept for callers.
 */
package eu.ralravik.RalraVik_cz.view.playerpage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.ImageLoaderView;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class PlayerMatchHolder {
    public View root;

    @BindView(R.id.player_match_startTime)
    public TextViewCustomFont start_time;
    @BindView(R.id.player_match_image_home)
    public ImageLoaderView image_home;
    @BindView(R.id.player_match_image_away)
    public ImageLoaderView image_away;
    @BindView(R.id.player_match_name_home)
    public TextViewCustomFont name_home;
    @BindView(R.id.player_match_name_away)
    public TextViewCustomFont name_away;
    @BindView(R.id.player_match_stats)
    public TextViewCustomFont stats;
    @BindView(R.id.player_match_score)
    public TextViewCustomFont score;
    @BindView(R.id.player_match_scoreFT)
    public TextViewCustomFont scoreFT;

    /**
     * The winner-icon group has three parts: a FrameLayout container, the icon image and a text
     * label, each bound separately.
     */
    @BindView(R.id.player_match_layout_winnerIcon)
    public FrameLayout layout_winnerIcon;
    @BindView(R.id.player_match_winnerIcon)
    public ImageView image_winnerIcon;
    @BindView(R.id.player_match_winnerIconLabel)
    public TextViewCustomFont image_winnerIconLabel;

    public PlayerMatchHolder(View root) {
        this.root = root;
        // Every bound view is required, so a root lacking any of the eleven ids fails in this
        // call.
        ButterKnife.bind(this, root);
    }



}
