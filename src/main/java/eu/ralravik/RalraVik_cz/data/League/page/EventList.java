package eu.ralravik.RalraVik_cz.data.League.page;

import eu.ralravik.RalraVik_cz.data.event.list.EventListEntity;
import eu.ralravik.javalib.data.league.page.Section;

/**
 * The events of a league page section loaded so far, and whether a further page exists.
 */
public class EventList {

    private final Section section;
    private final EventListEntity eventListEntity;
    /**
     * All fields are final, so loading a further page means making a new EventList. Nothing here
     * changes once it is created.
     */
    private final boolean canLoadMore;

    public EventList(Section section, EventListEntity eventListEntity, boolean canLoadMore) {
        this.section = section;
        this.eventListEntity = eventListEntity;
        this.canLoadMore = canLoadMore;
    }

    public Section getSection() {
        return section;
    }

    public EventListEntity getEventListEntity() {
        return eventListEntity;
    }

    public boolean canLoadMore() {
        return canLoadMore;
    }
}
