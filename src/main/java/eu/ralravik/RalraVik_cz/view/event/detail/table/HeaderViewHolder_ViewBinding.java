/*
 * Finds the statistics header title text view in the given view and keeps it on the holder as
 * headerName. unbind clears it again and throws if the binding was already cleared.
 */
package eu.ralravik.RalraVik_cz.view.event.detail.table;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.TextViewCustomFont;

public class HeaderViewHolder_ViewBinding implements Unbinder {
  private HeaderViewHolder target;

  public HeaderViewHolder_ViewBinding(HeaderViewHolder target, View source) {
    this.target = target;

    target.headerName = Utils.findRequiredViewAsType(source, R.id.fragment_event_detail_tab_statistics_header_textView_title, "field 'headerName'", TextViewCustomFont.class);
  }

  @Override
  public void unbind() {
    HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerName = null;
  }
}
