/*
 * Holds the section, page and tournament stage id for one league page request. For each response,
 * it creates a DataParserImpl over the response's feed text and passes along the given EventHeap,
 * so every page parsed through this factory updates the same event store.
 */
package eu.ralravik.RalraVik_cz.net.updater.league;

import eu.ralravik.RalraVik_cz.data.League.page.EventList;
import eu.ralravik.RalraVik_cz.net.updater.EventHeap;
import eu.ralravik.javalib.data.league.page.Section;
import eu.ralravik.javalib.net.Response;

public class DataParserFactoryImpl implements DataParserFactory<EventList> {

    private final EventHeap eventHeap;
    private final Section section;
    private final int page;
    private final String tournamentStageId;

    public DataParserFactoryImpl(EventHeap eventHeap, Section section, int page, String tournamentStageId) {

        this.eventHeap = eventHeap;
        this.section = section;
        this.page = page;
        this.tournamentStageId = tournamentStageId;
    }

    @Override
    public DataParser<EventList> make(Response response) {

        return new DataParserImpl(response.getFeed(), eventHeap, section, page, tournamentStageId);
    }
}
