/*
 * Performs the lookups for GolfHeaderRowHolder: the par label as a TextViewCustomFont, the odds
 * placeholder as any View, and the no-duel subheader as a LinearLayout. unbind clears all three
 * again.
 */
package eu.ralravik.RalraVik_cz.view.event.list.item.header;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class GolfHeaderRowHolder_ViewBinding implements Unbinder {
  private GolfHeaderRowHolder target;

  public GolfHeaderRowHolder_ViewBinding(GolfHeaderRowHolder target, View source) {
    this.target = target;

    target.headerLabelPar = Utils.findRequiredViewAsType(source, R.id.header_text_par, "field 'headerLabelPar'", TextViewCustomFont.class);
    // findRequiredView checks only that the id exists, so a view of any type satisfies the odds
    // placeholder.
    target.headerViewOdd = Utils.findRequiredView(source, R.id.odd_space_holder, "field 'headerViewOdd'");
    target.subheaderNoduel = Utils.findRequiredViewAsType(source, R.id.header_row_subheaderNoduel, "field 'subheaderNoduel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GolfHeaderRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLabelPar = null;
    target.headerViewOdd = null;
    target.subheaderNoduel = null;
  }
}
