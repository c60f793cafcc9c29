/*
 * Connects the SportSectionHolder views to their layout ids. The constructor looks up each
 * required view by id and type inside the given view and stores it in the target's field. unbind
 * clears those fields and drops the target reference.
 */
package eu.ralravik.RalraVik_cz.view.event.list.item.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.ralravik.RalraVik_cz.R;

public class SportSectionHolder_ViewBinding implements Unbinder {
  private SportSectionHolder target;

  public SportSectionHolder_ViewBinding(SportSectionHolder target, View view) {
    this.target = target;

    // The string names the field, for the error raised when the view is absent or of another type.
    target.sportName = Utils.findRequiredViewAsType(view, R.id.fragment_listEvent_sport_textView_sportName, "field 'sportName'", TextView.class);
    target.background = Utils.findRequiredViewAsType(view, R.id.sectionBackground, "field 'background'", ImageView.class);
  }

  @Override
  public void unbind() {
    SportSectionHolder target = this.target;
    // Because the first unbind nulls the target, calling unbind a second time throws instead of
    // clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportName = null;
    target.background = null;
  }
}
