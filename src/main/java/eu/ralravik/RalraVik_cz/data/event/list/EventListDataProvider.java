/*
 * Holds a fixed snapshot of the rows and serves their count and items by position to the list
 * adapter.
 */
package eu.ralravik.RalraVik_cz.data.event.list;

import eu.ralravik.RalraVik_cz.EventListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The rows of one event list as the builder made them.
 */
public class EventListDataProvider implements EventListAdapter.DataProvider {

    private final List<EventListAdapter.EventListViewListable> rows;

    EventListDataProvider(List<EventListAdapter.EventListViewListable> rows) {
        // The list is copied before it is wrapped, so later changes to the builder's list do not
        // reach this provider, and callers cannot change it.
        this.rows = Collections.unmodifiableList(new ArrayList<>(rows));
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public EventListAdapter.EventListViewListable getItem(int position) {
        // The position must lie in 0 to getCount() - 1, else the list throws
        // IndexOutOfBoundsException.
        return rows.get(position);
    }

    public List<EventListAdapter.EventListViewListable> getRows() {
        return rows;
    }
}
