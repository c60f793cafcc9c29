/*
 * Binds the views of one sport list row to the fields of a SportViewHolder and clears them again.
 * The constructor looks each view up by id under the row's root. unbind nulls the same fields so
 * the holder no longer references them.
 */
package eu.ralravik.RalraVik_cz.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.ralravik.RalraVik_cz.R;

public class SportListViewFiller$SportViewHolder_ViewBinding implements Unbinder {
  private SportListViewFiller.SportViewHolder target;

  public SportListViewFiller$SportViewHolder_ViewBinding(SportListViewFiller.SportViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has another type.
    target.sportName = Utils.findRequiredViewAsType(source, R.id.sport_name, "field 'sportName'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sport_name_subtitle, "field 'subTitle'", TextView.class);
    target.todayEventsCount = Utils.findRequiredViewAsType(source, R.id.today_events_count, "field 'todayEventsCount'", CounterTextviewCustomFont.class);
    target.liveEventsCount = Utils.findRequiredViewAsType(source, R.id.live_events_count, "field 'liveEventsCount'", CounterTextviewCustomFont.class);
    target.newMark = Utils.findRequiredView(source, R.id.new_mark, "field 'newMark'");
  }

  public void unbind() {
    SportListViewFiller.SportViewHolder target = this.target;
    // A second unbind call fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportName = null;
    target.subTitle = null;
    target.todayEventsCount = null;
    target.liveEventsCount = null;
    target.newMark = null;
  }
}
