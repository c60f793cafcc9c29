/*
 * Renders a sticky section header row in the event list: a text on one of two backgrounds, chosen
 * by the popular flag. fillView reuses a recycled view when its tag is this class's Holder,
 * otherwise inflates a new one, and then rebinds every field.
 */
package eu.ralravik.RalraVik_cz.data.event.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.Common;
import eu.ralravik.RalraVik_cz.EventListAdapter;
import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.ViewFiller;

class LeagueListSectionHeader implements EventListAdapter.EventListViewListable, EventListAdapter.StickyHeader {
    private final String message;
    private final boolean popular;

    LeagueListSectionHeader(String message, boolean popular) {
        this.message = message;
        this.popular = popular;
    }

    @Override
    public boolean isUpdated() {
        // Always false, and setUpdated ignores its argument, so this row never reports a pending
        // change.
        return false;
    }

    @Override
    public void setUpdated(boolean updated) {
    }

    @Override
    public EventListAdapter.ViewType getViewType() {
        return EventListAdapter.ViewType.LEAGUE_LIST_SECTION_HEADER;
    }

    @Override
    public View fillView(EventListAdapter.EventListSettings s) {
        View v = s.convertView();
        LayoutInflater li = s.inflater();
        ViewGroup parent = s.parent();

        Holder h;
        // A recycled view tagged with another holder type comes from a different row kind, so it
        // is not reused and a new view is inflated.
        if (v != null && v.getTag() instanceof Holder){
            h = (Holder)v.getTag();
        } else {
            h = new Holder();
            v = li.inflate(R.layout.fragment_league_list_league_header, parent, false);
            v.setTag(h);
            h.message = (TextView) v.findViewById(R.id.tvHeader);
        }

        h.message.setText(message);
        // Both branches set the background and the selected state, so a recycled view never keeps
        // the other variant's look.
        if(popular == true) {
            Common.setBackgroundResource(v, R.drawable.event_list_bg_popular_leagues_header);
            h.message.setSelected(true);
        } else {
            Common.setBackgroundResource(v, R.drawable.event_list_bg_all_leagues_header);
            h.message.setSelected(false);
        }

        return v;
    }

    @Override
    public ViewFiller.ViewModel viewModel() {
        throw new RuntimeException();
    }

    static class Holder {
        TextView message;
    }
}
