/*
 * Builds a flat event list for followed teams, adding a league header whenever the league changes
 * from one event to the next. With the MY_TEAMS_TIMELINE filter type, it also pairs each event
 * with an EventWithDayModel by index. It then adds a day section title at each day change and
 * treats a day change like a league change. Delimiters go between consecutive events of the same
 * block and after the last event, and an empty result gets a message from the settings or the
 * translated default.
 */
package eu.ralravik.RalraVik_cz.data.event.list.dataProviderBuilder;

import eu.ralravik.RalraVik_cz.Translate;
import eu.ralravik.RalraVik_cz.data.EventEntity;
import eu.ralravik.RalraVik_cz.data.event.list.EventListDataProvider;
import eu.ralravik.RalraVik_cz.data.event.list.EventListDataProviderBuilder;
import eu.ralravik.RalraVik_cz.data.event.list.EventListDataProviderBuilderFactory;
import eu.ralravik.RalraVik_cz.data.event.list.EventListDataProviderSettings;
import eu.ralravik.RalraVik_cz.mvp.event.list.view.FilterType;
import eu.ralravik.RalraVik_cz.view.event.list.item.EventListConvertViewManagerConfigImpl;
import eu.ralravik.RalraVik_cz.view.event.list.item.section.DaySectionModel;
import eu.ralravik.javalib.utils.time.CurrentTime;
import eu.ralravik.javalib.utils.time.DayResolver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MyTeamsTimelineDataProviderBuilder implements DataProviderBuilder{

    private final EventListDataProviderBuilderFactory eventListDataProviderBuilderFactory;
    private final MyTeamsDataProviderRowManager dataProviderRowManager;
    private final CurrentTime currentTime;


    public MyTeamsTimelineDataProviderBuilder(EventListDataProviderBuilderFactory eventListDataProviderBuilderFactory, MyTeamsDataProviderRowManager dataProviderRowManager, CurrentTime currentTime) {
        this.eventListDataProviderBuilderFactory = eventListDataProviderBuilderFactory;
        this.dataProviderRowManager = dataProviderRowManager;
        this.currentTime = currentTime;
    }


    @Override
    public EventListDataProvider build(EventListDataProviderSettings settings, EventListEntityDataGetter eventListEntityDataGetter) {
        EventListDataProviderBuilder builder = eventListDataProviderBuilderFactory.make();

        final EventListConvertViewManagerConfigImpl configImpl = new EventListConvertViewManagerConfigImpl(settings.getDay(), settings.getTab(), true, false, true);

        // Events are used in the getter's order, and headers appear on each change between
        // neighbours, so that order decides how often headers repeat.
        List<EventEntity> events = (List<EventEntity>) eventListEntityDataGetter.getEvents();
        boolean showDayHeadersForEachDay = false;
        ArrayList<EventWithDayModel> eventsWithDays = null;
        int finishedEvents = 0;
        if (settings.getFilterType() == FilterType.FILTER_MY_TEAMS_TIMELINE){
            showDayHeadersForEachDay =  true;
            // The count and the day list are computed only for the timeline filter; eventsWithDays
            // otherwise stays null and is only read behind showDayHeadersForEachDay.
            finishedEvents = getTodayEventsCount(events);
            eventsWithDays = resolveEventWithDayList(events);
        }

        for (int i=0; i < events.size(); i++){
            // isFirst short-circuits the check, so dayChanged never reads index -1.
            if ( showDayHeadersForEachDay && (isFirst(i) || dayChanged (eventsWithDays, i))){
                dataProviderRowManager.addDaySectionTitleToList(builder, new DaySectionModel(eventsWithDays
                        .get(i).getEventDay(),eventsWithDays.get(i).getMidDayTimeInMillis(), finishedEvents));
            }
            if (isFirst(i)
                    || (showDayHeadersForEachDay && dayChanged (eventsWithDays, i))
                    || leagueChanged(events, i)) {

                dataProviderRowManager.addLeagueHeaderWithGrayFullDescription(builder, events.get(i).getLeague());
            }

            dataProviderRowManager.addEventToProviderDisableBorders(builder, events.get(i), configImpl, this);

            // Trace for A (league X, day 0), B (X, day 0), C (Y, day 1) with day headers: title
            // day 0, header X, A, delimiter, B, title day 1, header Y, C, delimiter; B gets no
            // delimiter because the league changes next.
            if (isLastEvent(events, i)) {
                dataProviderRowManager.addDelimiter(builder);
            } else if (!leagueWillChange(events, i) && (!showDayHeadersForEachDay || !dayWillChange(eventsWithDays, i))) {
                dataProviderRowManager.addDelimiter(builder);
            }
        }

        if (builder.isEmpty()){
            dataProviderRowManager.addEmptyListMessage(builder, getEmptyMessage(settings));
        }

        return builder.build();
    }

    public boolean isFirst(int i) {
        return i == 0;
    }

    private boolean dayChanged(ArrayList<EventWithDayModel> events, int i) {
        // Compares event i's day with that of its predecessor; callers only reach this with i
        // above 0.
        return events.get(i).getEventDay() != events.get(i - 1).getEventDay();
    }

    private boolean dayWillChange(ArrayList<EventWithDayModel> events, int i) {
        return events.get(i).getEventDay() != events.get(i + 1).getEventDay();
    }

    private boolean leagueChanged(List<EventEntity> events, int i) {
        return !events.get(i - 1).getLeague().equals(events.get(i).getLeague());
    }

    private boolean leagueWillChange(List<EventEntity> events, int i) {
        return !events.get(i + 1).getLeague().equals(events.get(i).getLeague());
    }

    private ArrayList<EventWithDayModel> resolveEventWithDayList (List<EventEntity> events) {
        ArrayList<EventWithDayModel> eventList = new ArrayList<>();
        // Makes one EventWithDayModel per event, so indexes in the result line up with those in
        // events.
        EventWithDayModelFactory eventWithDayModelFactory = new EventWithDayModelFactory();
        for(EventEntity ev : events) {
            eventList.add(eventWithDayModelFactory.make(currentTime, ev));
        }
        return eventList;
    }

    private boolean isLastEvent(List<EventEntity> events, int i) {
        return i == events.size() - 1;
    }

    private int getTodayEventsCount(Collection<EventEntity> events){
        // Counts only the leading run of events whose DayResolver day is 0 and stops at the first
        // other one; e.g. days 0, 0, 1, 0 give 2. The count is passed into every DaySectionModel.
        int finishedEvents = 0;
        for (EventEntity ev: events){
            if (DayResolver.getDay(currentTime, ev.getStartTime(), ev.getEndTime()) != 0){
                break;
            }
            finishedEvents++;
        }
        return finishedEvents;
    }

    /**
     * Returns the empty message from settings, or the default translated one if none is set.
     */
    private String getEmptyMessage(EventListDataProviderSettings settings) {
        String emptyMessage = settings.getMyTeamsEmptyMessage();
        if (emptyMessage == null) {
            emptyMessage = Translate.get("TRANS_PORTABLE_MYTEAMS_MATCH_LIST_NOT_FOUND");
        }
        return emptyMessage;
    }
}
