package eu.ralravik.RalraVik_cz.view.event.list.item;

import eu.ralravik.RalraVik_cz.data.EventModel;
import eu.ralravik.RalraVik_cz.utils.TabTypes;

/**
 * An event together with the tab of the list that shows it.
 */
public class EventViewModel {
    /**
     * Both fields are final, so showing the event under another tab needs a new EventViewModel.
     */
    private final EventModel model;
    private final TabTypes tab;

    public EventViewModel(EventModel model, TabTypes tab) {
        this.model = model;
        this.tab = tab;
    }

    public EventModel getModel() {
        return model;
    }

    public TabTypes getTab() {
        return tab;
    }
}
