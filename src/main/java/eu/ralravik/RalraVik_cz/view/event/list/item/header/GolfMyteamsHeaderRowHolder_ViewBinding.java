/*
 * Finds the par label, which must be a TextViewCustomFont, and the odds placeholder, which may be
 * any View, in the row for GolfMyteamsHeaderRowHolder. unbind clears both and throws if it is
 * called again.
 */
package eu.ralravik.RalraVik_cz.view.event.list.item.header;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class GolfMyteamsHeaderRowHolder_ViewBinding implements Unbinder {
  private GolfMyteamsHeaderRowHolder target;

  public GolfMyteamsHeaderRowHolder_ViewBinding(GolfMyteamsHeaderRowHolder target, View source) {
    this.target = target;

    target.headerLabelPar = Utils.findRequiredViewAsType(source, R.id.header_text_par, "field 'headerLabelPar'", TextViewCustomFont.class);
    target.headerViewOdd = Utils.findRequiredView(source, R.id.odd_space_holder, "field 'headerViewOdd'");
  }

  @Override
  public void unbind() {
    GolfMyteamsHeaderRowHolder target = this.target;
    // The null check makes unbind a one-time call, because this.target is nulled before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLabelPar = null;
    target.headerViewOdd = null;
  }
}
