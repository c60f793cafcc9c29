/*
 * Binds a CyclingScoreCardViewHolderImpl's rank, overall time, gap, stage name and row views from
 * a source view, and nulls them on unbind. Every lookup is optional, so the holder can bind
 * layouts that omit some of these views; the missing ones stay null.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.header.noduel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class CyclingScoreCardViewHolderImpl_ViewBinding implements Unbinder {
  private CyclingScoreCardViewHolderImpl target;

  public CyclingScoreCardViewHolderImpl_ViewBinding(CyclingScoreCardViewHolderImpl target,
      View source) {
    this.target = target;

    target.rank = Utils.findOptionalViewAsType(source, R.id.player_rank, "field 'rank'", TextViewCustomFont.class);
    target.timeOverall = Utils.findOptionalViewAsType(source, R.id.time_overall, "field 'timeOverall'", TextViewCustomFont.class);
    target.timeGap = Utils.findOptionalViewAsType(source, R.id.time_gap, "field 'timeGap'", TextViewCustomFont.class);
    target.stageName = Utils.findOptionalViewAsType(source, R.id.stage_name, "field 'stageName'", TextViewCustomFont.class);
    // Plain findViewById, untyped and unchecked, so view is null when the layout has no
    // race_stage_row.
    target.view = source.findViewById(R.id.race_stage_row);
  }

  @Override
  public void unbind() {
    CyclingScoreCardViewHolderImpl target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rank = null;
    target.timeOverall = null;
    target.timeGap = null;
    target.stageName = null;
    target.view = null;
  }
}
