/*
 * Supplies the view manager for the empty-list link row. It combines a filler that reads server
 * time, a holder factory for MatchesEmptyListHolder and an inflater for the footer layout.
 */
package eu.ralravik.RalraVik_cz.data.event.list;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.util.ClassViewHolderFactory;
import eu.ralravik.RalraVik_cz.view.util.ConvertViewManager;
import eu.ralravik.RalraVik_cz.view.util.ConvertViewManagerImpl;
import eu.ralravik.RalraVik_cz.view.util.InflaterViewFactory;
import eu.ralravik.javalib.utils.time.ServerTime;

public class MatchesEmptyLink {

    /**
     * Null until getMatchesConvertViewManager first runs.
     */
    private ConvertViewManager<MatchesEmptyLinkModel> matchesEmptyLinkConvertView;

    public ConvertViewManager<MatchesEmptyLinkModel> getMatchesConvertViewManager() {
        // Created on the first call and kept in the field, so every later call on this instance
        // returns the same manager.
        if (matchesEmptyLinkConvertView == null) {
            MatchesEmptyLinkFiller matchEventFiller = new MatchesEmptyLinkFiller(ServerTime.getInstance());
            ClassViewHolderFactory viewHolderFactory = new ClassViewHolderFactory<MatchesEmptyListHolder>(MatchesEmptyListHolder.class);
            InflaterViewFactory viewFactory = new InflaterViewFactory(R.layout.fragment_event_list_table_foooter_layout);
            matchesEmptyLinkConvertView = new ConvertViewManagerImpl<MatchesEmptyLinkModel>(matchEventFiller, viewHolderFactory, viewFactory);
        }
        return matchesEmptyLinkConvertView;
    }
}
