/*
 * Binds a MatchHistoryCurrentViewHolder to its row view. The constructor finds the current text
 * and the home and away service icons by id and stores them on the holder. unbind sets all three
 * back to null.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.matchHistory;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class MatchHistoryCurrentViewHolder_ViewBinding implements Unbinder {
  private MatchHistoryCurrentViewHolder target;

  public MatchHistoryCurrentViewHolder_ViewBinding(MatchHistoryCurrentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // found there is not of the given type.
    target.textCurrent = Utils.findRequiredViewAsType(source, R.id.textView_current, "field 'textCurrent'", TextViewCustomFont.class);
    target.imageServiceHome = Utils.findRequiredViewAsType(source, R.id.imageView_homeService, "field 'imageServiceHome'", ImageView.class);
    target.imageServiceAway = Utils.findRequiredViewAsType(source, R.id.imageView_awayService, "field 'imageServiceAway'", ImageView.class);
  }

  @Override
  public void unbind() {
    MatchHistoryCurrentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCurrent = null;
    target.imageServiceHome = null;
    target.imageServiceAway = null;
  }
}
