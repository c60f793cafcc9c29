/*
 * Builds the event list for followed teams, grouped first by sport and then by participant. build
 * fetches the shared MyTeams and SportListEntity instances. It keeps the participants that are
 * followed and valid, sorts them by a locale-aware sort key, and lays them out under the sports in
 * the fixed sport order. For each participant it collects that participant's feed events of the
 * sport, then filters, sorts and optionally groups them under league rows, writing every row
 * through the shared DataProviderRowManager. When no row at all is written, one empty-list message
 * row is added instead.
 */
package eu.ralravik.RalraVik_cz.data.event.list.dataProviderBuilder;

import eu.ralravik.RalraVik_cz.MyTeams;
import eu.ralravik.RalraVik_cz.Translate;
import eu.ralravik.RalraVik_cz.data.EventEntity;
import eu.ralravik.RalraVik_cz.data.ParticipantModel;
import eu.ralravik.RalraVik_cz.data.SportEntity;
import eu.ralravik.RalraVik_cz.data.SportListEntity;
import eu.ralravik.RalraVik_cz.data.event.list.DataProviderRowManager;
import eu.ralravik.RalraVik_cz.data.event.list.EventListDataProvider;
import eu.ralravik.RalraVik_cz.data.event.list.EventListDataProviderBuilder;
import eu.ralravik.RalraVik_cz.data.event.list.EventListDataProviderSettings;
import eu.ralravik.RalraVik_cz.sportList.Dependency;
import eu.ralravik.RalraVik_cz.sportList.DependencyConfig;
import eu.ralravik.RalraVik_cz.sportList.Sport;
import eu.ralravik.RalraVik_cz.sportList.dependency.DependencyResolver;
import eu.ralravik.RalraVik_cz.utils.MergingList;
import eu.ralravik.RalraVik_cz.view.event.list.item.EventListConvertViewManagerConfig;
import eu.ralravik.RalraVik_cz.view.event.list.item.EventListConvertViewManagerConfigImpl;
import eu.ralravik.javalib.utils.sort.ListSortImpl;
import eu.ralravik.javalib.utils.sort.LocaleStringComparator;
import eu.ralravik.javalib.utils.sort.SortKeyProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyTeamsTeamsDataProviderBuilder implements DataProviderBuilder {

    /**
     * Group key used when league headers are off; every event then lands in this single group, and
     * no league row is written for it.
     */
    private static final String SINGLE_CATEGORY = "SINGLE_CATEGORY";

    private final DataProviderRowManager dataProviderRowManager;

    /**
     * Both this and myTeams are reassigned to the shared instances on every build call, so values
     * given to the constructor are not the ones buildList works with.
     */
    private SportListEntity sportListEntity;
    private MyTeams myTeams;
    private final EventsSorter eventsSorter;

    public MyTeamsTeamsDataProviderBuilder(DataProviderRowManager dataProviderRowManager, EventsSorter eventsSorter) {
        this(dataProviderRowManager, eventsSorter, null, null);
    }

    public MyTeamsTeamsDataProviderBuilder(DataProviderRowManager dataProviderRowManager, EventsSorter eventsSorter, SportListEntity sportListEntity, MyTeams myTeams){
        this.dataProviderRowManager = dataProviderRowManager;
        this.eventsSorter = eventsSorter;
        this.sportListEntity = sportListEntity;
        this.myTeams = myTeams;
    }

    @Override
    public EventListDataProvider build(EventListDataProviderSettings settings, EventListEntityDataGetter eventListEntityDataGetter) {
        EventListDataProviderBuilder builder = new EventListDataProviderBuilder();
        // The fields are replaced before buildList runs, and the row config created here, from the
        // settings' day and tab, is shared by every event row.
        myTeams = MyTeams.getInstance();
        sportListEntity = SportListEntity.getSharedInstance();
        buildList(settings, eventListEntityDataGetter, builder, sportListEntity.getSortedSports(), new EventListConvertViewManagerConfigImpl(settings.getDay(), settings.getTab(), true, true, false), myTeams);

        // The builder is empty only when no participant produced a row; a message from the
        // settings takes precedence over the translated default.
        if (builder.isEmpty()){
            String emptyMessage = settings.getMyTeamsEmptyMessage();
            if (emptyMessage == null) {
                emptyMessage = Translate.get("TRANS_PORTABLE_MYTEAMS_MATCH_LIST_NOT_FOUND");
            }
            dataProviderRowManager.addEmptyListMessage(builder, emptyMessage);
        }

        return builder.build();
    }

    private void buildList(EventListDataProviderSettings settings, EventListEntityDataGetter eventListEntityDataGetter,
                           EventListDataProviderBuilder eventListDataProviderBuilder, List<SportEntity> sortedSports,
                           EventListConvertViewManagerConfig configImpl, MyTeams myTeams){

        // Participants are filtered first and sorted before being placed under sports, so each
        // sport's participant list follows the locale sort order.
        List<ParticipantModel> myPart = filterMyTeamsParticipants(eventListEntityDataGetter, myTeams);
        myPart = sortParticipants(myPart);
        if(!myPart.isEmpty()){
            //List sportů s více participants
            MergingList<Sport, ParticipantModel> list = prepareSportMyTeamsList(sortedSports, myPart);
            //Pro každý sport vygeneruj data
            for (Map.Entry<Sport, List<ParticipantModel>> entry : list.entryList()) {
                List<ParticipantModel> parts = entry.getValue();
                Sport sport = entry.getKey();
                int sportId = sport.getId();
                if(!parts.isEmpty()){
                    // sportTitleAdded writes the section title once, just before the first
                    // participant that is actually shown, so a sport whose participants are all
                    // hidden gets no title.
                    boolean sportTitleAdded = false;
                    List<EventEntity> lastEvents = null;
                    for (ParticipantModel part : parts) {
                        List<EventEntity> eventsForParticipants = getMyTeamsParticipantEventsForSport(settings, eventListEntityDataGetter,  part, sportId);
                        // A participant row is written when it has events or the settings ask to
                        // show participants without events; resetting lastEvents here means a
                        // shown participant without events clears any pending closing border.
                        if(!eventsForParticipants.isEmpty() || settings.isShowParticipantsWithoutEvents()){
                            if(!sportTitleAdded){
                                dataProviderRowManager.addSportSectionToList(entry.getKey(), eventListDataProviderBuilder);
                                sportTitleAdded = true;
                            }
                            eventListDataProviderBuilder.addMyTeamsParticipant(part, sportId);
                            lastEvents = null;
                        }

                        if(!eventsForParticipants.isEmpty()){
                            lastEvents = eventsForParticipants;
                            // The dependency is resolved from the sport's config and decides
                            // whether league grouping is used and with which groupper.
                            addEventsToList(settings, eventListDataProviderBuilder, configImpl, eventsForParticipants, Dependency.getForConfig(DependencyConfig.forSport(entry.getKey())));
                        }
                    }

                    // The sport is closed with a border only if the last participant that touched
                    // lastEvents had events; e.g. P1 with 2 events then P2 shown with none leaves
                    // lastEvents null, so no border is added.
                    if(lastEvents != null){
                        addBorderAfterParticipantEvents(eventListDataProviderBuilder, configImpl, lastEvents);
                    }
                }
            }
        }
    }

    private List<EventEntity> getMyTeamsParticipantEventsForSport(EventListDataProviderSettings settings, EventListEntityDataGetter eventListEntityDataGetter, ParticipantModel participant, int sportId) {
        List<EventEntity> events = new ArrayList<>();
        for (String eventId : participant.getEventIds()) {
            EventEntity event = eventListEntityDataGetter.getEvent(eventId);
            // Only events known to the getter, coming from the MyTeams feed and belonging to this
            // sport are kept, so a participant under two sports gets a separate event list for
            // each.
            if(event != null && event.isFromMyTeamsFeed() && event.getSportId() == sportId){
                events.add(event);
            }
        }

        // The filter is applied to the list itself; no return value is used.
        settings.getFilter().filter(events);

        return events;
    }

    private void addEventsToList(EventListDataProviderSettings settings, EventListDataProviderBuilder eventListDataProviderBuilder,
                                 EventListConvertViewManagerConfig configImpl, List<EventEntity> eventsForParticipants,
                                 DependencyResolver dependency) {

        // Sorting must come first because grouping keeps this order, both for the order of group
        // keys and for events within each group.
        eventsSorter.sort(eventsForParticipants, false, settings);
        LinkedHashMap<String, ArrayList<EventEntity>> groupedEvents = groupEventsUnderHeader(dependency.hasLeagueHeaderInMyTeamsTeams(), eventsForParticipants, dependency.getMyTeamsTeamsSportEventGroupper());

        // The caller passes a non-empty list, and the first event's layout decides delimiters for
        // every group; with needDelimiter true and groups A (e1, e2) and B (e3) the rows are:
        // league A, e1, delimiter, e2, header delimiter, league B, e3.
        boolean needDelimiter = eventsForParticipants.get(0).getLayout(configImpl).getType().isDisableRowBorders();
        int iterator = 0;
        for (Map.Entry<String, ArrayList<EventEntity>> entry : groupedEvents.entrySet()) {
            boolean isFirst = true;
            int eventNumber = 0;
            String joiner = entry.getKey();
            ArrayList<EventEntity> events = entry.getValue();
            int eventCountUnderJoiner = events.size();
            for (EventEntity eventEntity : events) {
                boolean lastEntity = eventNumber + 1 == eventCountUnderJoiner;
                if(isFirst) {
                    // A header delimiter separates each group from the previous one and is never
                    // placed before the first group.
                    if(iterator != 0){
                        dataProviderRowManager.addHeaderDelimiter(eventListDataProviderBuilder);
                    }

                    if (!SINGLE_CATEGORY.equals(joiner)) {
                        // The league row takes its league from the group's first event.
                        eventListDataProviderBuilder.addMyTeamsLeagueRow(eventEntity.getLeague());
                    }
                }
                dataProviderRowManager.addEventToProvider(eventListDataProviderBuilder, eventEntity, configImpl);
                if(needDelimiter && !lastEntity){
                    dataProviderRowManager.addDelimiter(eventListDataProviderBuilder);
                }
                isFirst = false;
                ++eventNumber;
            }
            ++iterator;
        }
    }

    /**
     * Uses the groupper's key per event, or SINGLE_CATEGORY for all when showHeader is false; the
     * LinkedHashMap keeps keys in first-seen order, so groups follow the already sorted events.
     */
    private LinkedHashMap<String, ArrayList<EventEntity>> groupEventsUnderHeader(boolean showHeader, List<EventEntity> eventsForParticipants, SportEventGroupper groupper) {
        LinkedHashMap<String, ArrayList<EventEntity>> map = new LinkedHashMap<>();

        for (EventEntity eventEntity : eventsForParticipants) {
            String joiner = showHeader ? groupper.groupBy(eventEntity) : SINGLE_CATEGORY;
            ArrayList<EventEntity> list;
            if ((list = map.get(joiner)) == null) {
                list = new ArrayList<>();
                map.put(joiner, list);
            }
            list.add(eventEntity);
        }

        return map;
    }

    private void addBorderAfterParticipantEvents(EventListDataProviderBuilder eventListDataProviderBuilder, EventListConvertViewManagerConfig configImpl, List<EventEntity> events) {
        // Adds the closing delimiter only when the first event's layout disables row borders, the
        // same test that puts delimiters between events in addEventsToList.
        EventEntity eventEntity = events.get(0);
        if (eventEntity.getLayout(configImpl).getType().isDisableRowBorders()) {
            dataProviderRowManager.addDelimiter(eventListDataProviderBuilder);
        }
    }


    /**
     * Returns the list with participants mapped like this: {@link Sport} is key and the list of {@link eu.ralravik.RalraVik_cz.data.ParticipantModel} is value.
     * Order of the keys is the sport order in given {@code sortedSportList}, the value lists keep the order of given {@code participants}.
     *
     * @param sortedSportList sports in the order in which they are listed
     * @param participants participants to put under their sports
     *
     * @return the merged list containing every sport of {@code sortedSportList}
     */
    private MergingList<Sport, ParticipantModel> prepareSportMyTeamsList(List<SportEntity> sortedSportList, List<ParticipantModel> participants) {
        MergingList<Sport, ParticipantModel> list = new MergingList<>();
//        sport to participants list
//        Nejdříve napřem všechny sporty, abychom se udrželi natvrdo daný order
        for (SportEntity sportEntity : sortedSportList) {
            list.add(sportEntity.getSport(), null);
        }

//        postupně přidám participanty
        for(ParticipantModel part : participants){
            // A participant with several sports is added under each of them, so it can appear in
            // more than one sport section.
            for (Sport sport : part.getSports()) {
                list.add(sport, part);
            }
        }

        return list;
    }

    private List<ParticipantModel> sortParticipants(List<ParticipantModel> models){
        // Sorts by each participant's sort key using a locale-aware string comparator and returns
        // the same list instance it was given.
        new ListSortImpl<>(new SortKeyProvider<String, ParticipantModel>() {
            @Override
            public String getSortKey(ParticipantModel object) {
                return object.getSortKey();
            }
        }, new LocaleStringComparator()).sort(models);
        return models;
    }

    private static List<ParticipantModel> filterMyTeamsParticipants(EventListEntityDataGetter eventListEntityDataGetter, MyTeams myTeams) {
        List<ParticipantModel> myTeamsParticipants = new ArrayList<>();

        // Keeps the getter's participant order; sorting happens afterwards in buildList.
        for (ParticipantModel participant : eventListEntityDataGetter.getParticipants()) {
            if(isMyTeamsParticipant(myTeams, participant)){
                myTeamsParticipants.add(participant);
            }
        }

        return myTeamsParticipants;
    }

    private static boolean isMyTeamsParticipant(MyTeams myTeams, ParticipantModel part) {
        // validateForMyTeams is evaluated only for participants that isMyTeam accepts.
        return myTeams.isMyTeam(part) && part.validateForMyTeams();
    }

    /**
     * Creates group title for events in provider. Used in myTeamsTeams
     */
    public interface SportEventGroupper {
        /**
         * Returns the key of the group the given event belongs to.
         *
         * @param event event to group
         * @return group key
         */
        String groupBy(EventEntity event);
    }
}
