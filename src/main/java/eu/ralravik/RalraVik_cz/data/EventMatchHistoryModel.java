package eu.ralravik.RalraVik_cz.data;

/**
 * Point-by-point match history of an event (tennis and similar): set headers and one row per
 * game.
 */
public class EventMatchHistoryModel {

    /**
     * A set header row; its title is shown as given.
     */
    public static class Header {
        public String title;
    }

    /**
     * One game of the history. serving is the ident of the serving side, lastScored 1 (home) or
     * 2 (away), tiebreakBall "type,side", fifteensContent the points with |B1|, |B2|, |B3| marks.
     */
    public static class Row {
        /**
         * The event this row belongs to, fixed when the row is created. The public score fields
         * below can be changed freely by fillers.
         */
        private final EventModel eventModel;

        public String homeScore;
        public String awayScore;
        public int lastScored;
        public int serving;
        public boolean lostServe;
        public String homeScoreTi;
        public String awayScoreTi;
        public String homeAhead;
        public String awayAhead;
        public String tiebreakBall;
        public String fifteensContent;

        public Row(EventModel eventModel) {
            this.eventModel = eventModel;
        }

        public EventModel getEventModel() {
            return eventModel;
        }
    }
}
