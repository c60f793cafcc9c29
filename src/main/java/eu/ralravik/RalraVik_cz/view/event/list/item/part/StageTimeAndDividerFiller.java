/*
 * Puts a duel row into one of two states, chosen from the event's stageType and its CURRENT
 * results. When stageType is 1 and neither side has a CURRENT result, it builds a full TimeModel,
 * passes it to the injected time filler and hides the score divider. Otherwise it passes a time
 * model made from View.GONE and shows the divider. Every target view is null-checked, so layouts
 * without one skip that step.
 */
package eu.ralravik.RalraVik_cz.view.event.list.item.part;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.data.EventModel;
import eu.ralravik.RalraVik_cz.data.EventResultType;
import eu.ralravik.RalraVik_cz.view.event.list.item.EventListDuelViewHolder;
import eu.ralravik.RalraVik_cz.view.event.list.item.EventViewModel;
import eu.ralravik.RalraVik_cz.view.event.list.item.Layout;
import eu.ralravik.RalraVik_cz.view.event.list.item.TimeModel;
import eu.ralravik.RalraVik_cz.view.event.list.item.TimeModelImpl;
import eu.ralravik.RalraVik_cz.view.util.ViewHolderFiller;

public class StageTimeAndDividerFiller implements ViewHolderFiller<EventListDuelViewHolder, EventViewModel> {

    /**
     * Renders a TimeModel into the start-time TextView; both branches go through it, so how the
     * time view is shown or hidden is decided there.
     */
    private ViewHolderFiller<TextView, TimeModel> timeFiller;

    public StageTimeAndDividerFiller(ViewHolderFiller<TextView, TimeModel> timeFiller) {
        this.timeFiller = timeFiller;
    }

    @Override
    public void fillHolder(Context context, EventListDuelViewHolder holder, EventViewModel model) {
        EventModel eventModel = model.getModel();
        // Both CURRENT results must be null. A result on either side sends the event to the score
        // branch, even when stageType is 1.
        if (eventModel.stageType == 1
                && eventModel.getHomeResult(EventResultType.CURRENT) == null
                && eventModel.getAwayResult(EventResultType.CURRENT) == null) {
            if (holder.startTime != null) {
                // Built from the event's start and end times, the tab from the view model, the
                // layout derived from the event and the only-final-result flag, with 0 as the last
                // argument.
                TimeModel timeModel = new TimeModelImpl(
                        eventModel.startTime,
                        eventModel.endTime,
                        model.getTab(),
                        Layout.getLayout(eventModel),
                        eventModel.hasOnlyFinalResult(),
                        0
                );
                timeFiller.fillHolder(context, holder.startTime, timeModel);
            }
            if (holder.scoreDivider != null) {
                holder.scoreDivider.setVisibility(View.GONE);
            }
        } else {
            if (holder.startTime != null) {
                // The time view is not hidden directly here. It goes through the same filler, with
                // a model built from View.GONE.
                timeFiller.fillHolder(context, holder.startTime, new TimeModelImpl(View.GONE));
            }
            if (holder.scoreDivider != null) {
                // Both dividers are switched to software layer rendering. Only the first is made
                // visible below; the second's visibility is left as it was.
                holder.scoreDivider.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            if (holder.scoreDividerSecond != null) {
                holder.scoreDividerSecond.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            if (holder.scoreDivider != null) {
                holder.scoreDivider.setVisibility(View.VISIBLE);
            }
        }
    }
}
