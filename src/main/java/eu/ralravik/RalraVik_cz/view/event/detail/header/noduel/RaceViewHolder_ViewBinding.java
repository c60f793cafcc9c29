/*
 * Binds a RaceViewHolder's score card container and event info text from a source view, failing at
 * once if either id is missing, and clears both on unbind, which may run only once.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.header.noduel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class RaceViewHolder_ViewBinding implements Unbinder {
  private RaceViewHolder target;

  public RaceViewHolder_ViewBinding(RaceViewHolder target, View source) {
    this.target = target;

    target.scoreCard = Utils.findRequiredView(source, R.id.score_card, "field 'scoreCard'");
    // Unlike scoreCard, eventInfo is cast, so it must be a TextViewCustomFont in the layout.
    target.eventInfo = Utils.findRequiredViewAsType(source, R.id.event_info, "field 'eventInfo'", TextViewCustomFont.class);
  }

  @Override
  public void unbind() {
    RaceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreCard = null;
    target.eventInfo = null;
  }
}
