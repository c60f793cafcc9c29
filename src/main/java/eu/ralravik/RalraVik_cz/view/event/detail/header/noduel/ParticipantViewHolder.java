/*
 * Holds the views of one participant in a no-duel detail header, looked up by ButterKnife in the
 * constructor so callers can fill the name, country, ranking, flag, photo and my-teams icon.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.header.noduel;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.ImageLoaderView;
import eu.ralravik.RalraVik_cz.view.MyTeamsIconView;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

/**
 * A participant of a no-duel detail header: name, country, ranking, flag, photo and my-teams icon.
 */
public class ParticipantViewHolder {

    @BindView(R.id.player_name)
    TextViewCustomFont playerName;

    @BindView(R.id.player_country_name)
    TextViewCustomFont countryName;

    @BindView(R.id.player_ranking)
    TextViewCustomFont ranking;

    @BindView(R.id.player_country_flag)
    ImageView countryFlag;

    /**
     * ButterKnife casts each found view to the field type, so the layout must declare an
     * ImageLoaderView here and a MyTeamsIconView for the icon below.
     */
    @BindView(R.id.player_image)
    ImageLoaderView playerImage;

    @BindView(R.id.my_teams_icon)
    MyTeamsIconView myTeamsIcon;

    /**
     * Every field stays null until this call.
     */
    public ParticipantViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
