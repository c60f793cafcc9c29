package eu.ralravik.javalib.parser;

import eu.ralravik.javalib.log.TestFullFeedLog;

/**
 * Parses the feed format of the data server: rows end with '~', the fields of a row end with
 * '¬' and each field is KEY÷VALUE. For example "PC÷2¬~EI÷a1¬ES÷100¬~A1÷sign¬~".
 */
public final class SimpleParser {

    public static final char ROW_END = '~';
    public static final char FIELD_END = '\u00ac';
    public static final char KEY_VALUE = '\u00f7';

    private SimpleParser() {
    }

    /**
     * Pre-parses the feed, hands every field of every row to the parsable in feed order and then
     * runs onFinished on the calling thread. A null feed parses as an empty one.
     *
     * @param feedType names the feed in the feed log
     */
    public static void parse(SimpleParsable parsable, String data, Object feedType, Runnable onFinished, FeedPartPreParser preParser) {
        // A null feed is read as empty: no rows are parsed, but endFeed and onFinished still run.
        String feed = data == null ? "" : data;
        if (preParser != null) {
            feed = preParser.preParse(feed);
        }
        // Only the length goes to the feed log, not the text.
        TestFullFeedLog.getParsedFeedsLogQueue().add(feedType + ": " + feed.length() + " chars");
        int rowStart = 0;
        while (rowStart < feed.length()) {
            int rowEnd = feed.indexOf(ROW_END, rowStart);
            // A last row with no closing '~' still parses, up to the end of the feed.
            if (rowEnd < 0) {
                rowEnd = feed.length();
            }
            // Trimmed, so whitespace or a newline between rows gives an empty row, which is
            // skipped without endRow.
            String row = feed.substring(rowStart, rowEnd).trim();
            rowStart = rowEnd + 1;
            if (row.isEmpty()) {
                continue;
            }
            TestFullFeedLog.getParsedFeedRowsLogQueue().add(row);
            // split drops trailing empty strings, so a row's final '¬' yields no empty field. For
            // example, "EI÷a1¬ES÷100¬" gives parse("EI", "a1"), parse("ES", "100") and then
            // endRow.
            for (String field : row.split(String.valueOf(FIELD_END))) {
                int separator = field.indexOf(KEY_VALUE);
                // A field with no separator, or with an empty key (separator at 0), is skipped.
                // The value may be empty and may hold further '÷'.
                if (separator > 0) {
                    parsable.parse(field.substring(0, separator), field.substring(separator + 1));
                }
            }
            // Runs for every non-empty row, even when none of its fields was passed on.
            parsable.endRow();
        }
        parsable.endFeed();
        if (onFinished != null) {
            onFinished.run();
        }
    }

    /**
     * Takes the fields of a feed.
     */
    public interface SimpleParsable {
        void parse(String key, String value);

        void endRow();

        void endFeed();
    }

    /**
     * Picks the part of a feed that the parsable reads.
     */
    public interface FeedPartPreParser {
        String preParse(String feed);
    }
}
