/*
 * Binds a ColumnsDetailHolder's rank, stage name, row layout and three column text views from a
 * source view, and nulls them again on unbind. All lookups are required, so a layout lacking any
 * of these ids or holding a view of another type there fails while binding.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.header.noduel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class ColumnsDetailHolder_ViewBinding implements Unbinder {
  private ColumnsDetailHolder target;

  public ColumnsDetailHolder_ViewBinding(ColumnsDetailHolder target, View source) {
    this.target = target;

    target.rank = Utils.findRequiredViewAsType(source, R.id.tvPlayerRank, "field 'rank'", TextViewCustomFont.class);
    target.stageName = Utils.findRequiredViewAsType(source, R.id.tvPlayerStage, "field 'stageName'", TextViewCustomFont.class);
    // The row layout is looked up as a plain View, with no type check.
    target.view = Utils.findRequiredView(source, R.id.layoutStageRow, "field 'view'");
    target.tvColumn0 = Utils.findRequiredViewAsType(source, R.id.tvColumn0, "field 'tvColumn0'", TextViewCustomFont.class);
    target.tvColumn1 = Utils.findRequiredViewAsType(source, R.id.tvColumn1, "field 'tvColumn1'", TextViewCustomFont.class);
    target.tvColumn2 = Utils.findRequiredViewAsType(source, R.id.tvColumn2, "field 'tvColumn2'", TextViewCustomFont.class);
  }

  @Override
  public void unbind() {
    ColumnsDetailHolder target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rank = null;
    target.stageName = null;
    target.view = null;
    target.tvColumn0 = null;
    target.tvColumn1 = null;
    target.tvColumn2 = null;
  }
}
