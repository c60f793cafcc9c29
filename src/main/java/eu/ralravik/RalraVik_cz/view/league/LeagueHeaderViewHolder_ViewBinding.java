/*
 * Connects the three LeagueHeaderViewHolder views to their layout ids. The constructor looks each
 * one up in the given view as a required view of the stated type and assigns it to the target.
 * unbind nulls those fields and drops the target, so the binding can be released only once.
 */
package eu.ralravik.RalraVik_cz.view.league;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.ralravik.RalraVik_cz.R;

public class LeagueHeaderViewHolder_ViewBinding implements Unbinder {
  private LeagueHeaderViewHolder target;

  public LeagueHeaderViewHolder_ViewBinding(LeagueHeaderViewHolder target, View view) {
    this.target = target;

    // A missing id or a view of a different class fails here, with the quoted field name in the
    // error.
    target.countryFlag = Utils.findRequiredViewAsType(view, R.id.country_flag, "field 'countryFlag'", ImageView.class);
    target.leagueName = Utils.findRequiredViewAsType(view, R.id.league_name, "field 'leagueName'", TextView.class);
    target.countryName = Utils.findRequiredViewAsType(view, R.id.country_name, "field 'countryName'", TextView.class);
  }

  @Override
  public void unbind() {
    LeagueHeaderViewHolder target = this.target;
    // This guard makes a second unbind an IllegalStateException rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryFlag = null;
    target.leagueName = null;
    target.countryName = null;
  }
}
