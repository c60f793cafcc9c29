/*
 * Sorts a list in place by start time and breaks ties by id, so events with equal times still get
 * a fixed order.
 */
package eu.ralravik.RalraVik_cz.data.event.list.dataProviderBuilder;

import eu.ralravik.RalraVik_cz.data.EventEntity;
import eu.ralravik.RalraVik_cz.data.event.list.EventListDataProviderSettings;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts the events of a list by start time, then by id.
 */
public class EventsSorter {

    private static final Comparator<EventEntity> BY_START_TIME = new Comparator<EventEntity>() {
        @Override
        public int compare(EventEntity a, EventEntity b) {
            if (a.getStartTime() != b.getStartTime()) {
                return a.getStartTime() < b.getStartTime() ? -1 : 1;
            }
            return a.getId().compareTo(b.getId());
        }
    };

    /**
     * @param reverse latest event first
     */
    public void sort(List<EventEntity> events, boolean reverse, EventListDataProviderSettings settings) {
        // Reversing flips both keys: start times 100 with id b, 100 with id a, and 50 sort as 50,
        // a, b, and reversed as b, a, 50.
        Collections.sort(events, reverse ? Collections.reverseOrder(BY_START_TIME) : BY_START_TIME);
    }
}
