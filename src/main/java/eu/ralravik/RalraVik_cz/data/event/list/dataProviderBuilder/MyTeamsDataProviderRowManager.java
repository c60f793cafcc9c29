/*
 * Row-adding operations for the my-teams event list, each appending rows to the given data
 * provider builder. The implementation forwards them to a DataProviderRowManager and adds a
 * my-team league subheader after each league header.
 */
package eu.ralravik.RalraVik_cz.data.event.list.dataProviderBuilder;

import eu.ralravik.RalraVik_cz.data.EventEntity;
import eu.ralravik.RalraVik_cz.data.LeagueEntity;
import eu.ralravik.RalraVik_cz.data.event.list.EventListDataProviderBuilder;
import eu.ralravik.RalraVik_cz.view.event.list.item.EventListConvertViewManagerConfigImpl;
import eu.ralravik.RalraVik_cz.view.event.list.item.section.DaySectionModel;

public interface MyTeamsDataProviderRowManager {
    void addDaySectionTitleToList(EventListDataProviderBuilder b, DaySectionModel daySectionModel);
    void addEmptyListMessage(EventListDataProviderBuilder b, String message);
    void addLeagueHeaderWithGrayFullDescription(EventListDataProviderBuilder b, LeagueEntity league);
    void addDelimiter(EventListDataProviderBuilder b);
    /**
     * Takes a timeline builder in addition to the event and config being added.
     */
    void addEventToProviderDisableBorders(EventListDataProviderBuilder builder, EventEntity event, EventListConvertViewManagerConfigImpl config, MyTeamsTimelineDataProviderBuilder timelineDataProviderBuilder);
}
