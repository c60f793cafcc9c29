/*
 * Forwards each my-teams row operation to a shared DataProviderRowManager and adds one thing of
 * its own. After a league header, it asks the league's resolver for a my-teams subheader view
 * manager and, when one is returned, appends that subheader row bound to the league.
 */
package eu.ralravik.RalraVik_cz.data.event.list.dataProviderBuilder;

import eu.ralravik.RalraVik_cz.EventListAdapter;
import eu.ralravik.RalraVik_cz.data.EventEntity;
import eu.ralravik.RalraVik_cz.data.LeagueEntity;
import eu.ralravik.RalraVik_cz.data.event.list.DataProviderRowManager;
import eu.ralravik.RalraVik_cz.data.event.list.EventListDataProviderBuilder;
import eu.ralravik.RalraVik_cz.view.event.list.item.EventListConvertViewManagerConfigImpl;
import eu.ralravik.RalraVik_cz.view.event.list.item.section.DaySectionModel;
import eu.ralravik.RalraVik_cz.view.util.ConvertViewManager;

class MyTeamsDataProviderRowManagerImpl implements MyTeamsDataProviderRowManager {

    /**
     * Receives every call except the subheader row, which this class adds itself.
     */
    private final DataProviderRowManager dataProviderRowManager;

    MyTeamsDataProviderRowManagerImpl(DataProviderRowManager dataProviderRowManager) {
        this.dataProviderRowManager = dataProviderRowManager;
    }

    @Override
    public void addDaySectionTitleToList(EventListDataProviderBuilder b, DaySectionModel daySectionModel) {
        dataProviderRowManager.addDaySectionTitleToList(b, daySectionModel);
    }

    @Override
    public void addEmptyListMessage(EventListDataProviderBuilder b, String message) {
        dataProviderRowManager.addEmptyListMessage(b, message);
    }

    @Override
    public void addLeagueHeaderWithGrayFullDescription(EventListDataProviderBuilder b, LeagueEntity league) {
        dataProviderRowManager.addLeagueHeaderWithGrayFullDescription(b, league);

        // Requested after the delegated header is added, so the subheader row follows the header
        // in the built list.
        ConvertViewManager cvm = league.getDependencyResolver().convertViewManagerResolver().forMyTeamsEventListLeagueSubHeader();
        // With a null manager, only the header row is added.
        if(cvm != null) {
            b.add(EventListAdapter.ViewType.MY_TEAM_SUB_HEADER, league, cvm);
        }
    }

    @Override
    public void addDelimiter(EventListDataProviderBuilder b) {
        dataProviderRowManager.addDelimiter(b);
    }

    @Override
    public void addEventToProviderDisableBorders(EventListDataProviderBuilder builder, EventEntity event, EventListConvertViewManagerConfigImpl config, MyTeamsTimelineDataProviderBuilder timelineDataProviderBuilder) {
        // the timeline builder is not used here
        dataProviderRowManager.addEventToProviderDisableBorders(builder, event, config);
    }
}
