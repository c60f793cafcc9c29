/*
 * Binds a CyclingViewHolder's score card container and event info text from a source view, both
 * required, and clears them on unbind; calling unbind a second time throws IllegalStateException.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.header.noduel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class CyclingViewHolder_ViewBinding implements Unbinder {
  private CyclingViewHolder target;

  public CyclingViewHolder_ViewBinding(CyclingViewHolder target, View source) {
    this.target = target;

    // scoreCard is taken as a plain View, while eventInfo must be a TextViewCustomFont.
    target.scoreCard = Utils.findRequiredView(source, R.id.score_card, "field 'scoreCard'");
    target.eventInfo = Utils.findRequiredViewAsType(source, R.id.event_info, "field 'eventInfo'", TextViewCustomFont.class);
  }

  @Override
  public void unbind() {
    CyclingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreCard = null;
    target.eventInfo = null;
  }
}
