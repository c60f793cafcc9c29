/*
 * Stores the points text view found in the row on the holder when constructed and drops that
 * reference in unbind; calling unbind a second time throws.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.matchHistory;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class MatchHistoryPointsViewHolder_ViewBinding implements Unbinder {
  private MatchHistoryPointsViewHolder target;

  public MatchHistoryPointsViewHolder_ViewBinding(MatchHistoryPointsViewHolder target,
      View source) {
    this.target = target;

    target.textPoints = Utils.findRequiredViewAsType(source, R.id.textView_points, "field 'textPoints'", TextViewCustomFont.class);
  }

  @Override
  public void unbind() {
    // Copying into a local first lets the holder's field be cleared after this.target has already
    // been set to null.
    MatchHistoryPointsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textPoints = null;
  }
}
