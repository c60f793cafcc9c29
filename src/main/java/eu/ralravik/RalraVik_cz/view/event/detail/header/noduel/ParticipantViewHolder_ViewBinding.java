/*
 * Binds a ParticipantViewHolder's name, country, ranking, flag, photo and my-teams icon views from
 * a source view, and nulls them on unbind. Each lookup is required and typed, so a layout missing
 * an id, or holding a different view class at one, fails during binding rather than later in use.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.header.noduel;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.ImageLoaderView;
import eu.ralravik.RalraVik_cz.view.MyTeamsIconView;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class ParticipantViewHolder_ViewBinding implements Unbinder {
  private ParticipantViewHolder target;

  public ParticipantViewHolder_ViewBinding(ParticipantViewHolder target, View source) {
    this.target = target;

    target.playerName = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'playerName'", TextViewCustomFont.class);
    target.countryName = Utils.findRequiredViewAsType(source, R.id.player_country_name, "field 'countryName'", TextViewCustomFont.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.player_ranking, "field 'ranking'", TextViewCustomFont.class);
    // The flag is a standard ImageView, while the player photo must be an ImageLoaderView and the
    // icon a MyTeamsIconView.
    target.countryFlag = Utils.findRequiredViewAsType(source, R.id.player_country_flag, "field 'countryFlag'", ImageView.class);
    target.playerImage = Utils.findRequiredViewAsType(source, R.id.player_image, "field 'playerImage'", ImageLoaderView.class);
    target.myTeamsIcon = Utils.findRequiredViewAsType(source, R.id.my_teams_icon, "field 'myTeamsIcon'", MyTeamsIconView.class);
  }

  @Override
  public void unbind() {
    ParticipantViewHolder target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerName = null;
    target.countryName = null;
    target.ranking = null;
    target.countryFlag = null;
    target.playerImage = null;
    target.myTeamsIcon = null;
  }
}
