/*
 * Creates or refreshes an EventListAdapter for the matches tab. The rows come from the entity's
 * league list data provider for this factory's fixed day and sport.
 */
package eu.ralravik.RalraVik_cz.mvp.league.list.view;

import android.content.Context;

import eu.ralravik.RalraVik_cz.EventListAdapter;
import eu.ralravik.RalraVik_cz.data.event.list.EventListEntity;
import eu.ralravik.RalraVik_cz.mvp.view.ListAdapterFactory;
import eu.ralravik.RalraVik_cz.sportList.Sport;
import eu.ralravik.RalraVik_cz.utils.TabTypes;

public final class EventListAdapterFactory
        implements ListAdapterFactory<EventListAdapter, EventListEntity> {

    private final int day;
    private final Sport sport;

    public EventListAdapterFactory(int day, Sport sport) {
        this.day = day;
        this.sport = sport;
    }

    @Override
    public EventListAdapter makeAdapter(EventListAdapter adapter, Context context, EventListEntity data) {
        // The first call (null adapter) creates the adapter; later calls keep the same adapter,
        // swap in a provider built from the new data and notify it so the list redraws.
        if (adapter == null) {
            adapter = new EventListAdapter(context, TabTypes.MATCHES, getDataProvider(data), day);
        } else {
            adapter.setDataProvider(getDataProvider(data));
            adapter.notifyDataSetChanged();
        }
        return adapter;
    }

    /**
     * Both paths build the provider here, so they always use the same day and sport.
     */
    private EventListAdapter.DataProvider getDataProvider(EventListEntity entity) {
        return entity.getLeagueListDataProvider(day, sport);
    }

}
