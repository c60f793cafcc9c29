package eu.ralravik.RalraVik_cz.data.event.list;

import android.content.Context;
import android.view.View;

import eu.ralravik.RalraVik_cz.Translate;
import eu.ralravik.RalraVik_cz.view.util.ViewHolderFiller;
import eu.ralravik.javalib.utils.time.CurrentTime;
import eu.ralravik.javalib.utils.time.DayResolver;

/**
 * Shows the link to the day of the next match, with that day's distance from today in place of
 * "[days]"; hidden when no next match is known. The link view's tag is that day.
 */
public class MatchesEmptyLinkFiller implements ViewHolderFiller<MatchesEmptyListHolder, MatchesEmptyLinkModel> {

    private final CurrentTime currentTime;

    public MatchesEmptyLinkFiller(CurrentTime currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    public void fillHolder(Context context, MatchesEmptyListHolder holder, MatchesEmptyLinkModel model) {
        EventsPlan plan = model.getEventsPlan();
        // A recycled view must be hidden again here rather than left as it was, both for a null
        // plan and for a plan without a next game.
        if (plan == null || !plan.hasNextGame()) {
            holder.link.setVisibility(View.GONE);
            return;
        }
        // The next event's start is passed as both start and end, so the day is the one it starts
        // on.
        int day = DayResolver.getDay(currentTime, plan.getNextEventTime(), plan.getNextEventTime());
        holder.link.setVisibility(View.VISIBLE);
        holder.link.setText(Translate.get("TRANS_MATCHES_SHOW_NEXT_MATCH_DAY").replace("[days]", String.valueOf(day)));
        // The tag carries that day as an Integer.
        holder.link.setTag(day);
    }
}
