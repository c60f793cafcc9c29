package eu.ralravik.RalraVik_cz.data;

/**
 * Live comments of an event detail.
 */
public class EventLiveCommentsModel {

    /**
     * One comment: its time, text and optional icon name; bold and highlighted change the text's
     * look.
     */
    public static class Row {
        /**
         * Every field is shown as given; nothing is checked or formatted here.
         */
        public String time;
        public String text;
        public String iconName;
        public boolean bold;
        public boolean highlighted;
    }
}
