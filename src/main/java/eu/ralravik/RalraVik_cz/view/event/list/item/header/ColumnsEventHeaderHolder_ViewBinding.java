/*
 * Performs the lookups for ColumnsEventHeaderHolder and assigns each view to the matching field.
 * The odds placeholder must be a TextView and the three columns must be TextViewCustomFont. unbind
 * nulls all four fields.
 */
package eu.ralravik.RalraVik_cz.view.event.list.item.header;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class ColumnsEventHeaderHolder_ViewBinding implements Unbinder {
  private ColumnsEventHeaderHolder target;

  public ColumnsEventHeaderHolder_ViewBinding(ColumnsEventHeaderHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or its view has
    // the wrong type.
    target.headerViewOdd = Utils.findRequiredViewAsType(source, R.id.odd_space_holder, "field 'headerViewOdd'", TextView.class);
    target.tvColumn0 = Utils.findRequiredViewAsType(source, R.id.tvColumn0, "field 'tvColumn0'", TextViewCustomFont.class);
    target.tvColumn1 = Utils.findRequiredViewAsType(source, R.id.tvColumn1, "field 'tvColumn1'", TextViewCustomFont.class);
    target.tvColumn2 = Utils.findRequiredViewAsType(source, R.id.tvColumn2, "field 'tvColumn2'", TextViewCustomFont.class);
  }

  @Override
  public void unbind() {
    // Only the four fields are cleared here. The first call nulls target, so any later call
    // throws.
    ColumnsEventHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerViewOdd = null;
    target.tvColumn0 = null;
    target.tvColumn1 = null;
    target.tvColumn2 = null;
  }
}
