/*
 * Checks DataParserFactoryImpl, which parses one page of a league results feed into an EventList
 * and registers its events and leagues in a shared EventHeap. Pages of the same stage build up one
 * list, sorted by start time across pages. canLoadMore stays true until the page index reaches the
 * count given in the PC field. A different stage starts its own list over the same heap.
 */
package eu.ralravik.RalraVik_cz.net.updater.league;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import eu.ralravik.RalraVik_cz.data.EventEntity;
import eu.ralravik.RalraVik_cz.data.League.page.EventList;
import eu.ralravik.RalraVik_cz.net.updater.EventHeap;
import eu.ralravik.javalib.data.league.page.Section;
import eu.ralravik.javalib.net.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataParserFactoryImplTest {

    /** Rows in the feed format: '=' stands for the key-value mark, ';' ends a field. */
    static String feed(String... rows) {
        StringBuilder b = new StringBuilder();
        for (String row : rows) {
            b.append(row.replace('=', '\u00f7').replace(';', '\u00ac')).append('~');
        }
        return b.toString();
    }

    private static EventList parse(EventHeap heap, int page, String stage, String feed) {
        // The response has code -1 and the feed as its body, and the factory gets the heap,
        // section, page and stage key.
        return new DataParserFactoryImpl(heap, Section.RESULTS, page, stage).make(new Response(-1, feed)).parse();
    }

    /**
     * Joins the ids of the list's events in list order, separated by single spaces.
     */
    private static String ids(EventList list) {
        StringBuilder b = new StringBuilder();
        for (EventEntity event : list.getEventListEntity().getEvents()) {
            b.append(event.getId()).append(' ');
        }
        return b.toString().trim();
    }

    @Test
    public void pagesParseIntoEventsOfTheirLeaguesAndTheListHoldsAllLoadedPages() {
        EventHeap heap = new EventHeap();
        // The rows are the page count, a league, two events, the A1 row, and one event after the
        // A1 row.
        EventList first = parse(heap, 0, "st1", feed("PC=3;", "LI=wim;LN=Wimbledon;LC=World;LS=2;",
                "EI=e2;ES=2000;EE=2500;ET=3;EH=Federer R.;EA=Nadal R.;", "EI=e1;ES=1000;EH=Murray A.;EA=Djokovic N.;",
                "A1=sign;", "EI=late;ES=1;"));

        assertEquals(Section.RESULTS, first.getSection());
        assertTrue(first.canLoadMore());
        // e1 sorts before e2 by start time, and the event after the A1 row is not added.
        assertEquals("e1 e2", ids(first));
        EventEntity e2 = heap.getEvent("e2");
        assertEquals("Federer R.-Nadal R. 2000-2500 3 2 Wimbledon/World", e2.getHomeName() + "-" + e2.getAwayName() + " " + e2.getStartTime() + "-"
                + e2.getEndTime() + " " + e2.getModel().stageType + " " + e2.getSportId() + " " + e2.getLeague().getName() + "/" + e2.getLeague().getCountryName());
        // Both events point to the same league object, taken from the LI row that comes before
        // them.
        assertSame(e2.getLeague(), heap.getEvent("e1").getLeague());

        EventList second = parse(heap, 1, "st1", feed("PC=3;", "LI=halle;LN=Halle;LS=2;", "EI=e3;ES=1500;", "A1=;"));
        assertTrue(second.canLoadMore());
        // Page 1 merges into the stage's list, and e3, starting at 1500, lands between e1 and e2.
        assertEquals("e1 e3 e2", ids(second));

        EventList last = parse(heap, 2, "st1", feed("PC=3;", "LI=wim;", "EI=e4;ES=3000;", "A1=;"));
        // Page 2 of 3 is the last page, so there are no more pages, and LI=wim alone points e4 at
        // the Wimbledon league already in the heap.
        assertFalse(last.canLoadMore());
        assertEquals("e1 e3 e2 e4", ids(last));
        assertSame(e2.getLeague(), heap.getEvent("e4").getLeague());

        // pages of another stage share the heap, not the list
        EventList other = parse(heap, 0, "st2", feed("PC=1;", "LI=wim;", "EI=e2;ES=2000;", "A1=;"));
        // With PC=1, page 0 is already the last page.
        assertFalse(other.canLoadMore());
        assertEquals("e2", ids(other));
    }

    @Test
    public void emptyOrUnsignedFeedGivesNoEventsAndNoMorePages() {
        // An empty string gives no events and no further page.
        EventList empty = parse(new EventHeap(), 0, "st", "");
        assertEquals("", ids(empty));
        assertFalse(empty.canLoadMore());

        // This feed has no numeric PC and no A1 row; the event is still listed, but the page count
        // is 0.
        EventList noSign = parse(new EventHeap(), 0, "st", feed("PC=x;", "LI=l;LS=2;", "EI=e1;ES=;"));
        assertEquals("e1", ids(noSign));
        assertEquals(0, noSign.getEventListEntity().getPageCount());
    }
}
