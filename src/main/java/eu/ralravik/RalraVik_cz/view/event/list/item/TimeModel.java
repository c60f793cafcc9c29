package eu.ralravik.RalraVik_cz.view.event.list.item;

import eu.ralravik.RalraVik_cz.utils.TabTypes;

/**
 * What the start-time view of an event row shows; a model with visibility GONE hides it.
 */
public interface TimeModel {
    /**
     * A model built only from a visibility holds 0, null and false elsewhere.
     */
    int getVisibility();

    int getStartTime();

    int getEndTime();

    TabTypes getTab();

    Layout getLayout();

    boolean hasOnlyFinalResult();

    int getStageStartTime();
}
