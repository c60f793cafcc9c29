package eu.ralravik.RalraVik_cz.view.event.list.item;

import eu.ralravik.RalraVik_cz.data.EventModel;
import eu.ralravik.RalraVik_cz.data.EventResultType;

/**
 * Reads the running game's points from the event it is given; reused for one event after another.
 */
public class GamesPartModelImpl implements GamesPartModel {
    private EventModel eventModel;

    /**
     * Must be set before the getters are called, which read whichever event was set last.
     */
    public void setEventModel(EventModel eventModel) {
        this.eventModel = eventModel;
    }

    @Override
    public String getHome() {
        return eventModel.getHomeResult(EventResultType.GAME);
    }

    @Override
    public String getAway() {
        return eventModel.getAwayResult(EventResultType.GAME);
    }
}
