/*
 * Binds the three column text views of a ColumnsEventHolder row, tvColumn0 through tvColumn2, to
 * the holder in the constructor and clears all three in unbind.
 */
package eu.ralravik.RalraVik_cz.view.event.list.item;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class ColumnsEventHolder_ViewBinding implements Unbinder {
  private ColumnsEventHolder target;

  public ColumnsEventHolder_ViewBinding(ColumnsEventHolder target, View source) {
    this.target = target;

    // Each id must exist in source as a TextViewCustomFont, or construction throws an exception
    // that names the field.
    target.tvColumn0 = Utils.findRequiredViewAsType(source, R.id.tvColumn0, "field 'tvColumn0'", TextViewCustomFont.class);
    target.tvColumn1 = Utils.findRequiredViewAsType(source, R.id.tvColumn1, "field 'tvColumn1'", TextViewCustomFont.class);
    target.tvColumn2 = Utils.findRequiredViewAsType(source, R.id.tvColumn2, "field 'tvColumn2'", TextViewCustomFont.class);
  }

  @Override
  public void unbind() {
    ColumnsEventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColumn0 = null;
    target.tvColumn1 = null;
    target.tvColumn2 = null;
  }
}
