package eu.ralravik.RalraVik_cz.data.event.list;

import eu.ralravik.RalraVik_cz.data.EventEntity;
import eu.ralravik.RalraVik_cz.mvp.event.list.view.FilterType;
import eu.ralravik.RalraVik_cz.sportList.Sport;
import eu.ralravik.RalraVik_cz.utils.TabTypes;

import java.util.List;

/**
 * What a list builder needs to know about the list it builds.
 */
public interface EventListDataProviderSettings {
    int getDay();

    TabTypes getTab();

    Sport getSport();

    FilterType getFilterType();

    boolean isAddLeagueRow();

    boolean isSubheaderDisabled();

    boolean isShowParticipantsWithoutEvents();

    /**
     * Null for the default My Teams empty message.
     */
    String getMyTeamsEmptyMessage();

    Filter getFilter();

    /**
     * Removes the events a list must not show, in place.
     */
    interface Filter {
        /**
         * The given list itself is changed. Nothing is returned, so callers read the result from
         * that list.
         */
        void filter(List<EventEntity> events);
    }
}
