/*
 * Binds the league name, country flag and country name views found by id in a source view onto a
 * LeagueHeaderView's fields, and clears those fields on unbind.
 */
package eu.ralravik.RalraVik_cz.mvp.league.page.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.ralravik.RalraVik_cz.R;

public final class LeagueHeaderView_ViewBinding implements Unbinder {
  private LeagueHeaderView target;

  public LeagueHeaderView_ViewBinding(LeagueHeaderView target) {
    // With one argument, the header view itself is searched for the three ids.
    this(target, target);
  }

  public LeagueHeaderView_ViewBinding(LeagueHeaderView target, View source) {
    this.target = target;

    // Each lookup is required, so the source layout must contain these ids with these view types.
    target.leagueName = Utils.findRequiredViewAsType(source, R.id.league_name, "field 'leagueName'", TextView.class);
    target.countryFlag = Utils.findRequiredViewAsType(source, R.id.country_flag, "field 'countryFlag'", ImageView.class);
    target.countryName = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'countryName'", TextView.class);
  }

  public void unbind() {
    LeagueHeaderView target = this.target;
    // Target is nulled on the first unbind, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leagueName = null;
    target.countryFlag = null;
    target.countryName = null;
  }
}
