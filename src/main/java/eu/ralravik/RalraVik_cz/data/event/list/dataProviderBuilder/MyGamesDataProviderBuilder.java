/*
 * Builds the event list data provider for the my-games view. It walks all events in their given
 * order and keeps only those marked as my games. Kept events are grouped under sport sections and
 * league rows, and each section or row is added only when a kept event opens it. When no event is
 * kept, it adds an empty-list message from the settings' sport, or logs an error when there is no
 * sport.
 */
package eu.ralravik.RalraVik_cz.data.event.list.dataProviderBuilder;

import eu.ralravik.RalraVik_cz.data.EventEntity;
import eu.ralravik.RalraVik_cz.data.LeagueEntity;
import eu.ralravik.RalraVik_cz.data.event.list.DataProviderRowManager;
import eu.ralravik.RalraVik_cz.data.event.list.EventListDataProvider;
import eu.ralravik.RalraVik_cz.data.event.list.EventListDataProviderBuilder;
import eu.ralravik.RalraVik_cz.data.event.list.EventListDataProviderSettings;
import eu.ralravik.RalraVik_cz.data.event.list.SportSectionViewFiller;
import eu.ralravik.RalraVik_cz.logger.Kocka;
import eu.ralravik.RalraVik_cz.sportList.Sport;
import eu.ralravik.RalraVik_cz.sportList.Sports;
import eu.ralravik.RalraVik_cz.view.event.list.item.EventListConvertViewManagerConfigImpl;
import eu.ralravik.javalib.log.Level;
import eu.ralravik.javalib.log.LogCallback;
import eu.ralravik.javalib.log.LogManager;

public class MyGamesDataProviderBuilder implements DataProviderBuilder {

    private final DataProviderRowManager dataProviderRowManager;

    public MyGamesDataProviderBuilder(DataProviderRowManager dataProviderRowManager) {
        this.dataProviderRowManager = dataProviderRowManager;
    }

    @Override
    public EventListDataProvider build(EventListDataProviderSettings settings, EventListEntityDataGetter eventListEntityDataGetter) {
        EventListDataProviderBuilder b = new EventListDataProviderBuilder();
        LeagueEntity oldLeague = null;
        boolean firstMyGame = true;
        boolean hasMyGame = false;
        // The two configs differ only in their last flag; the one built with true goes to the
        // first event after each new league header.
        EventListConvertViewManagerConfigImpl config = new EventListConvertViewManagerConfigImpl(settings.getDay(), settings.getTab(), false);
        EventListConvertViewManagerConfigImpl lastInTableConfig = new EventListConvertViewManagerConfigImpl(settings.getDay(), settings.getTab(), true);
        // (used later in sections)
        boolean addFirstSport = false;
        Sport currentSport = null;
        // iterate over all events
        for (EventEntity entity : eventListEntityDataGetter.getEvents()) {
            //section
            int sportId = entity.getSportId();
            if(currentSport == null || sportId != currentSport.getId()) {
                // Set on every sport change but consumed only by that sport's first kept event, so
                // a sport with no my games gets no section.
                addFirstSport = true;
                currentSport = Sports.getById(sportId);
            }

            // filter only my games
            if (entity.isMygame()) {
                hasMyGame = true;
                // add if needed
                if (addFirstSport) {
                    addFirstSport = false;
                    if (SportSectionViewFiller.canAddSectionView(currentSport)) {
                        dataProviderRowManager.addSportSectionToList(currentSport, b);
                    }
                }
                LeagueEntity league = entity.getLeague();
                // new league
                if (oldLeague == null || league != oldLeague) {
                    // Leagues are compared by reference, so a league counts as new only when the
                    // entity returns a different object. Events that are not kept, even between
                    // two kept events of the same league, add no header.
                    oldLeague = entity.getLeague();
                    if (settings.isAddLeagueRow()) {
                        b.addMyGamesLeagueRow(oldLeague);
                    }
                    if (!settings.isSubheaderDisabled()) {
                        dataProviderRowManager.addSubheaderForLeague(b, oldLeague);
                    }
                    firstMyGame = true;
                }
                // Example: kept events A and C in league L1 of sport 1, then D in league L2 of
                // sport 2, give the sport 1 section, the L1 rows, A with the true config and C
                // with the false one, then the sport 2 section, the L2 rows and D with the true
                // config.
                dataProviderRowManager.addEventToProvider(b, entity, firstMyGame ? lastInTableConfig : config);
                firstMyGame = false;
            }
        }
        // This branch only logs; the empty-message step below is also skipped when the sport is
        // null, because the message text comes from the sport.
        if(b.isEmpty()) {
            if(settings.getSport() == null) {
                Kocka.logToCrashlytics(Level.ERROR, new LogCallback() {
                    @Override
                    public void onEnabled(LogManager lm) {
                        lm.log("MyGamesEmptyListMessage cannot be added to list - EventListDataProviderSettingsImpl.sport is null!");
                    }
                });
            }
        }

        // add message if no game
        if(!hasMyGame && settings.getSport() != null){
            dataProviderRowManager.addEmptyListMessage(b, settings.getSport().getTrans(7));
        }

        // build the result
        return b.build();
    }
}
