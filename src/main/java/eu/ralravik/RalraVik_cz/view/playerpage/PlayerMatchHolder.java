package eu.ralravik.RalraVik_cz.view.playerpage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.view.ImageLoaderView;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

/**
 * Views of one match row on the player page, including the winner icon and its label.
 */
public class PlayerMatchHolder {
    public View root;

    @BindView
    public TextViewCustomFont start_time;
    @BindView
    public ImageLoaderView image_home;
    @BindView
    public ImageLoaderView image_away;
    @BindView
    public TextViewCustomFont name_home;
    @BindView
    public TextViewCustomFont name_away;
    @BindView
    public TextViewCustomFont stats;
    @BindView
    public TextViewCustomFont score;
    @BindView
    public TextViewCustomFont scoreFT;

    @BindView
    public FrameLayout layout_winnerIcon;
    @BindView
    public ImageView image_winnerIcon;
    @BindView
    public TextViewCustomFont image_winnerIconLabel;

    /**
     * The constructor binds all views at once, so the layout must contain every listed id.
     */
    public PlayerMatchHolder(View root) {
        this.root = root;
        ButterKnife.a(this, root);
    }



}
