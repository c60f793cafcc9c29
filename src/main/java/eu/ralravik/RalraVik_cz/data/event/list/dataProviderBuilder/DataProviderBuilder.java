package eu.ralravik.RalraVik_cz.data.event.list.dataProviderBuilder;

import eu.ralravik.RalraVik_cz.data.event.list.EventListDataProvider;
import eu.ralravik.RalraVik_cz.data.event.list.EventListDataProviderSettings;

/**
 * Builds the rows of one kind of event list from the events of an event list entity.
 */
public interface DataProviderBuilder {
    /**
     * The settings decide day, tab, filter and extra rows; the getter supplies the events and
     * participants.
     */
    EventListDataProvider build(EventListDataProviderSettings settings, EventListEntityDataGetter eventListEntityDataGetter);
}
