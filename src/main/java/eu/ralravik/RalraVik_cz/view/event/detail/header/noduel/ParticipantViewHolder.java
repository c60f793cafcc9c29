package eu.ralravik.RalraVik_cz.view.event.detail.header.noduel;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.ralravik.RalraVik_cz.view.ImageLoaderView;
import eu.ralravik.RalraVik_cz.view.MyTeamsIconView;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

/**
 * A participant of a no-duel detail header: name, country, ranking, flag, photo and my-teams icon.
 */
public class ParticipantViewHolder {

    @BindView
    TextViewCustomFont playerName;

    @BindView
    TextViewCustomFont countryName;

    @BindView
    TextViewCustomFont ranking;

    @BindView
    ImageView countryFlag;

    @BindView
    ImageLoaderView playerImage;

    @BindView
    MyTeamsIconView myTeamsIcon;

    public ParticipantViewHolder(View view) {
        ButterKnife.a(this, view);
    }
}
