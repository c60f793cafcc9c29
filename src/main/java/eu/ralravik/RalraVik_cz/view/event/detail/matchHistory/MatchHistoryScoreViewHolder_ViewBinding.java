/*
 * Binds a MatchHistoryScoreViewHolder to its view. The constructor looks up six views by id and
 * assigns them to the holder's fields: the home and away score texts, the home and away
 * lost-service texts, and the home and away service icons. unbind releases the same six fields and
 * marks the binding as cleared.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.matchHistory;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class MatchHistoryScoreViewHolder_ViewBinding implements Unbinder {
  private MatchHistoryScoreViewHolder target;

  public MatchHistoryScoreViewHolder_ViewBinding(MatchHistoryScoreViewHolder target,
                                                 View source) {
    this.target = target;

    // Lookups run in this order, so a missing or wrongly typed view throws at that field and
    // leaves every later field unset.
    target.textScoreHome = Utils.findRequiredViewAsType(source, R.id.textView_homeScore, "field 'textScoreHome'", TextViewCustomFont.class);
    target.textScoreAway = Utils.findRequiredViewAsType(source, R.id.textView_awayScore, "field 'textScoreAway'", TextViewCustomFont.class);
    target.textServiceLostHome = Utils.findRequiredViewAsType(source, R.id.textView_homeLostService, "field 'textServiceLostHome'", TextViewCustomFont.class);
    target.textServiceLostAway = Utils.findRequiredViewAsType(source, R.id.textView_awayLostService, "field 'textServiceLostAway'", TextViewCustomFont.class);
    target.imageServiceHome = Utils.findRequiredViewAsType(source, R.id.imageView_homeService, "field 'imageServiceHome'", ImageView.class);
    target.imageServiceAway = Utils.findRequiredViewAsType(source, R.id.imageView_awayService, "field 'imageServiceAway'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran; the method throws rather than silently returning.
    MatchHistoryScoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textScoreHome = null;
    target.textScoreAway = null;
    target.textServiceLostHome = null;
    target.textServiceLostAway = null;
    target.imageServiceHome = null;
    target.imageServiceAway = null;
  }
}
