/*
 * Binds the three header column text views of a ColumnsDetailHeaderHolder from a source view and
 * clears them again on unbind. Each lookup is required and typed, so a missing id or a view of
 * another class fails while binding.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.header.noduel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class ColumnsDetailHeaderHolder_ViewBinding implements Unbinder {
  private ColumnsDetailHeaderHolder target;

  public ColumnsDetailHeaderHolder_ViewBinding(ColumnsDetailHeaderHolder target, View source) {
    this.target = target;

    // Field names tvColumn0 to tvColumn2 map to ids tvColumnH0 to tvColumnH2, not to tvColumn0 to
    // tvColumn2.
    target.tvColumn0 = Utils.findRequiredViewAsType(source, R.id.tvColumnH0, "field 'tvColumn0'", TextViewCustomFont.class);
    target.tvColumn1 = Utils.findRequiredViewAsType(source, R.id.tvColumnH1, "field 'tvColumn1'", TextViewCustomFont.class);
    target.tvColumn2 = Utils.findRequiredViewAsType(source, R.id.tvColumnH2, "field 'tvColumn2'", TextViewCustomFont.class);
  }

  @Override
  public void unbind() {
    ColumnsDetailHeaderHolder target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColumn0 = null;
    target.tvColumn1 = null;
    target.tvColumn2 = null;
  }
}
