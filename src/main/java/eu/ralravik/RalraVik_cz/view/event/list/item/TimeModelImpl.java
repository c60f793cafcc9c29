/*
 * Immutable TimeModel for the start-time view of an event row. The full constructor always gives a
 * visible model that carries the event's times, tab, layout and stage start. The visibility-only
 * constructor sets the times to 0, tab and layout to null, and onlyFinalResult to false. Code that
 * reads the model should check getVisibility before trusting the other getters.
 */
package eu.ralravik.RalraVik_cz.view.event.list.item;

import android.view.View;

import eu.ralravik.RalraVik_cz.utils.TabTypes;

public class TimeModelImpl implements TimeModel {
    private final int visibility;
    private final int startTime;
    private final int endTime;
    private final TabTypes tab;
    private final Layout layout;
    private final boolean onlyFinalResult;
    private final int stageStartTime;

    /**
     * A visible time of an event; stageStartTime is 0 when the current stage has no start time.
     */
    public TimeModelImpl(int startTime, int endTime, TabTypes tab, Layout layout, boolean onlyFinalResult, int stageStartTime) {
        // This constructor is always VISIBLE. A hidden model can only come from the
        // visibility-only constructor.
        this.visibility = View.VISIBLE;
        this.startTime = startTime;
        this.endTime = endTime;
        this.tab = tab;
        this.layout = layout;
        this.onlyFinalResult = onlyFinalResult;
        this.stageStartTime = stageStartTime;
    }

    /**
     * A model with no time, only the visibility (e.g. View.GONE to hide the view).
     */
    public TimeModelImpl(int visibility) {
        // The caller chooses the visibility; for example, View.GONE gives a model whose other
        // values are just defaults.
        this.visibility = visibility;
        this.startTime = 0;
        this.endTime = 0;
        this.tab = null;
        this.layout = null;
        this.onlyFinalResult = false;
        this.stageStartTime = 0;
    }

    @Override
    public int getVisibility() {
        return visibility;
    }

    @Override
    public int getStartTime() {
        return startTime;
    }

    @Override
    public int getEndTime() {
        return endTime;
    }

    @Override
    public TabTypes getTab() {
        return tab;
    }

    @Override
    public Layout getLayout() {
        return layout;
    }

    @Override
    public boolean hasOnlyFinalResult() {
        return onlyFinalResult;
    }

    @Override
    public int getStageStartTime() {
        return stageStartTime;
    }
}
