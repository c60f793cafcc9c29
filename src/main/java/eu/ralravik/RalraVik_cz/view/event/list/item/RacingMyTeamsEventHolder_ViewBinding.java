/*
 * Binds a RacingMyTeamsEventHolder to its row. The constructor finds the my-games icon, race
 * title, country flag, player rank, first odds text and odds container. unbind releases all six
 * and marks the binding as cleared.
 */
package eu.ralravik.RalraVik_cz.view.event.list.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.MyGamesIconView;

public class RacingMyTeamsEventHolder_ViewBinding implements Unbinder {
  private RacingMyTeamsEventHolder target;

  public RacingMyTeamsEventHolder_ViewBinding(RacingMyTeamsEventHolder target, View source) {
    this.target = target;

    target.myGamesIconView = Utils.findRequiredViewAsType(source, R.id.myGamesButton, "field 'myGamesIconView'", MyGamesIconView.class);
    target.raceTitle = Utils.findRequiredViewAsType(source, R.id.race_title, "field 'raceTitle'", TextView.class);
    target.countryFlag = Utils.findRequiredViewAsType(source, R.id.country_flag, "field 'countryFlag'", ImageView.class);
    target.playerRank = Utils.findRequiredViewAsType(source, R.id.player_rank, "field 'playerRank'", TextView.class);
    target.oddsValue = Utils.findRequiredViewAsType(source, R.id.event_odd1, "field 'oddsValue'", TextView.class);
    // Unlike the typed lookups above, this one only requires some view with that id, so the
    // container may be any View subclass.
    target.oddsContainer = Utils.findRequiredView(source, R.id.event_odds_container, "field 'oddsContainer'");
  }

  @Override
  public void unbind() {
    RacingMyTeamsEventHolder target = this.target;
    // Guards against a second unbind; once cleared, this binding cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myGamesIconView = null;
    target.raceTitle = null;
    target.countryFlag = null;
    target.playerRank = null;
    target.oddsValue = null;
    target.oddsContainer = null;
  }
}
