package eu.ralravik.RalraVik_cz.view.event.list.item;

import eu.ralravik.RalraVik_cz.EventListAdapter;
import eu.ralravik.RalraVik_cz.ViewTypeInterface;
import eu.ralravik.RalraVik_cz.data.EventModel;

/**
 * Row layouts of events. Every sport of this build is a duel sport (home against away); under a
 * followed participant the duel row has no borders of its own.
 */
public enum Layout {
    DUEL(EventListAdapter.ViewType.EVENT_ROW),
    DUEL_MY_TEAMS(EventListAdapter.ViewType.MY_TEAMS_EVENT_ROW);

    private final ViewTypeInterface type;

    Layout(ViewTypeInterface type) {
        this.type = type;
    }

    public ViewTypeInterface getType() {
        return type;
    }

    /**
     * Always returns DUEL; the model is not read.
     */
    public static Layout getLayout(EventModel model) {
        return DUEL;
    }

    public static Layout getLayout(EventModel model, EventListConvertViewManagerConfig config) {
        // The my-teams flag takes precedence over the event's own layout.
        return config.isMyTeamsTeams() ? DUEL_MY_TEAMS : getLayout(model);
    }
}
