package eu.ralravik.javalib.utils;

import java.util.List;

public class StringUtils {
    /**
     * Longest body part that goes to a log line.
     */
    static final int MAX_LOG_BODY_LENGTH = 500;

    /**
     * Joins the body lines with "\n" and cuts the text to MAX_LOG_BODY_LENGTH characters, marking a
     * cut with "...". A null body gives "null".
     */
    public static String formatResponseBodyForLog(List<String> body) {
        if (body == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String line : body) {
            // The separator goes only between lines, so an empty list gives an empty string.
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(line);
        }
        // Cut by UTF-16 chars: a 600-char body logs as its first 500 chars plus "...", 503 in all.
        // A surrogate pair can be split.
        if (sb.length() > MAX_LOG_BODY_LENGTH) {
            return sb.substring(0, MAX_LOG_BODY_LENGTH) + "...";
        }
        return sb.toString();
    }
}
