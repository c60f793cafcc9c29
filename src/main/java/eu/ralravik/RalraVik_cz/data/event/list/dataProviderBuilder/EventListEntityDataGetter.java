package eu.ralravik.RalraVik_cz.data.event.list.dataProviderBuilder;

import eu.ralravik.RalraVik_cz.data.EventEntity;
import eu.ralravik.RalraVik_cz.data.ParticipantModel;

import java.util.Collection;

/**
 * The events and participants a list is built from.
 */
public interface EventListEntityDataGetter {
    /**
     * The events in list order (a List).
     */
    Collection<EventEntity> getEvents();

    /**
     * Null when there is no event of that id.
     */
    EventEntity getEvent(String eventId);

    /**
     * In EventListEntity each participant appears once per id, in the order first added.
     */
    Collection<ParticipantModel> getParticipants();
}
