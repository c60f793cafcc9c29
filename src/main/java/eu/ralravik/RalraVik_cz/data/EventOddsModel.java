package eu.ralravik.RalraVik_cz.data;

/**
 * Odds comparison of an event: group headers and one row of three odds per bookmaker.
 */
public class EventOddsModel {

    /**
     * One odds value with the prefix of its arrow drawable ("arrow_" + prefix, e.g. up or down).
     */
    public static class Cell {
        public String value;
        public String imagePrefix;
    }

    public static class Row {
        public int sportId;
        public int bookmakerId;
        /**
         * All three cells exist from the start, so fillers can set their values without null
         * checks. A new Row always has all three.
         */
        public Cell oddsCellFirst = new Cell();
        public Cell oddsCellSecond = new Cell();
        public Cell oddsCellThird = new Cell();
        /** The last row of a group shows no divider below it. */
        public boolean lastInGroup;
    }

    /**
     * A group header cell with its label (e.g. 1, X, 2).
     */
    public static class HeaderCell {
        public String label;
    }

    public static class Header {
        public String title;
        /**
         * Same for the header: all three cells exist before any label is set.
         */
        public HeaderCell firstCell = new HeaderCell();
        public HeaderCell secondCell = new HeaderCell();
        public HeaderCell thirdCell = new HeaderCell();
    }
}
