/*
 * Holds the settings a list builder reads, as a mutable object whose setters return it so calls
 * can be chained. Each getter only returns its field. Unset values keep the defaults given where
 * they are declared, so a fresh object describes day 0 of the MYGAMES tab with the FILTER_MYGAMES
 * filter type, a null sport and a null My Teams message.
 */
package eu.ralravik.RalraVik_cz.data.event.list;

import eu.ralravik.RalraVik_cz.data.EventEntity;
import eu.ralravik.RalraVik_cz.mvp.event.list.view.FilterType;
import eu.ralravik.RalraVik_cz.sportList.Sport;
import eu.ralravik.RalraVik_cz.utils.TabTypes;

import java.util.List;

/**
 * Settings set one by one; by default no sport, no league rows, sub headers on and a filter that
 * keeps every event.
 */
public class EventListDataProviderSettingsImpl implements EventListDataProviderSettings {

    /**
     * Zero unless set; any int is stored unchanged, with no range check.
     */
    private int day;
    private TabTypes tab = TabTypes.MYGAMES;
    private Sport sport;
    private FilterType filterType = FilterType.FILTER_MYGAMES;
    private boolean addLeagueRow;
    private boolean subheaderDisabled;
    private boolean showParticipantsWithoutEvents;
    /**
     * Null by default, which the interface reads as the default My Teams empty message.
     */
    private String myTeamsEmptyMessage;
    /**
     * The default leaves the list untouched, so getFilter returns null only if setFilter was given
     * null.
     */
    private Filter filter = new Filter() {
        @Override
        public void filter(List<EventEntity> events) {
        }
    };

    public EventListDataProviderSettingsImpl setDay(int day) {
        this.day = day;
        return this;
    }

    public EventListDataProviderSettingsImpl setSport(Sport sport) {
        this.sport = sport;
        return this;
    }

    public EventListDataProviderSettingsImpl setFilterType(FilterType filterType) {
        this.filterType = filterType;
        return this;
    }

    public EventListDataProviderSettingsImpl setAddLeagueRow(boolean addLeagueRow) {
        this.addLeagueRow = addLeagueRow;
        return this;
    }

    public EventListDataProviderSettingsImpl setSubheaderDisabled(boolean subheaderDisabled) {
        this.subheaderDisabled = subheaderDisabled;
        return this;
    }

    public EventListDataProviderSettingsImpl setShowParticipantsWithoutEvents(boolean show) {
        this.showParticipantsWithoutEvents = show;
        return this;
    }

    public EventListDataProviderSettingsImpl setMyTeamsEmptyMessage(String myTeamsEmptyMessage) {
        this.myTeamsEmptyMessage = myTeamsEmptyMessage;
        return this;
    }

    /**
     * Accepts null, which then replaces the default that keeps every event.
     */
    public EventListDataProviderSettingsImpl setFilter(Filter filter) {
        this.filter = filter;
        return this;
    }

    @Override
    public int getDay() {
        return day;
    }

    @Override
    public TabTypes getTab() {
        return tab;
    }

    @Override
    public Sport getSport() {
        return sport;
    }

    @Override
    public FilterType getFilterType() {
        return filterType;
    }

    @Override
    public boolean isAddLeagueRow() {
        return addLeagueRow;
    }

    @Override
    public boolean isSubheaderDisabled() {
        return subheaderDisabled;
    }

    @Override
    public boolean isShowParticipantsWithoutEvents() {
        return showParticipantsWithoutEvents;
    }

    @Override
    public String getMyTeamsEmptyMessage() {
        return myTeamsEmptyMessage;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
