/*
 * Renders the row shown when a day's match list is empty, with one extra line for the sport's last
 * match and one for its next match. All texts come from the sport's translations. fillView picks
 * the main text from the day. It fills each of the other two lines with either a formatted event
 * date or the configured calendar range, depending on the events plan.
 */
package eu.ralravik.RalraVik_cz.data.event.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.EventListAdapter;
import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.sportList.Sport;
import eu.ralravik.RalraVik_cz.view.ViewFiller;
import eu.ralravik.javalib.utils.time.TimeDateFormatter;
import eu.ralravik.javalib.utils.time.TimeZoneProviderImpl;

class MatchesEmptyListMessage implements EventListAdapter.EventListViewListable {

    /**
     * fillView only compares this with zero: zero selects translation 1, and any other value
     * selects translation 2.
     */
    private final int day;
    private final EventsPlan eventsPlan;
    private final Sport sport;

    MatchesEmptyListMessage(int day, EventsPlan eventsPlan, Sport sport) {
        this.day = day;
        this.eventsPlan = eventsPlan;
        this.sport = sport;
    }

    @Override
    public boolean isUpdated() {
        return false;
    }

    @Override
    public void setUpdated(boolean updated) {

    }

    @Override
    public EventListAdapter.ViewType getViewType() {
        return EventListAdapter.ViewType.EMPTY_LIST_MESSAGE;
    }

    @Override
    public View fillView(EventListAdapter.EventListSettings s) {
        View v = s.convertView();
        LayoutInflater li = s.inflater();
        ViewGroup parent = s.parent();

        Holder h;
        // Reuses the recycled view only when it carries this class's Holder; any other view is
        // replaced by a fresh inflation.
        if (v != null && v.getTag() instanceof Holder){
            h = (Holder)v.getTag();
        } else {
            h = new Holder();
            v = li.inflate(R.layout.fragment_league_empty_layout, parent, false);
            v.setTag(h);
            h.message = (TextView) v.findViewById(R.id.no_match_today_msg);
            h.lastMatchMessage = (TextView) v.findViewById(R.id.last_match_msg);
            h.nextMatchMessage = (TextView) v.findViewById(R.id.next_match_msg);
        }

        if (day == 0){
            h.message.setText(sport.getTrans(1));
        } else {
            h.message.setText(sport.getTrans(2));
        }
        // With no events plan, the last and next match texts are cleared, so a recycled view
        // shows no previous row's text.
        if(eventsPlan != null){
            if(!eventsPlan.hasLastGame()) {
                // With no last game, translation 3 is formatted with the calendar range turned
                // into a string, so a range of 14 fills its placeholder as "14".
                h.lastMatchMessage.setText(String.format(sport.getTrans(3), ""+Config.getInt(Keys.CALENDAR_RANGE)));
            }else{
                // Event times are in seconds and are formatted as a date in the provider's time
                // zone. That date replaces the literal [time] token in translation 4, so a
                // template "Last: [time]" becomes "Last: " followed by the date.
                String time = TimeDateFormatter.DATE.getInTZFromSeconds(TimeZoneProviderImpl.getInstance(), eventsPlan.getLastEventTime());
                h.lastMatchMessage.setText(sport.getTrans(4).replace("[time]", time));
            }
            if(!eventsPlan.hasNextGame()) {
                // Follows the same pattern as the last-match line, using translations 5 and 6 and
                // the next event time.
                h.nextMatchMessage.setText(String.format(sport.getTrans(5), ""+Config.getInt(Keys.CALENDAR_RANGE)));
            }else{
                String time = TimeDateFormatter.DATE.getInTZFromSeconds(TimeZoneProviderImpl.getInstance(), eventsPlan.getNextEventTime());
                h.nextMatchMessage.setText(sport.getTrans(6).replace("[time]", time));
            }
        } else {
            h.lastMatchMessage.setText("");
            h.nextMatchMessage.setText("");
        }
        return v;
    }

    @Override
    public ViewFiller.ViewModel viewModel() {
        throw new RuntimeException();
    }

    static class Holder {
        TextView message;
        TextView lastMatchMessage;
        TextView nextMatchMessage;
    }
}
