package eu.ralravik.sharedlib.utils;

public class NumberUtils {
    /**
     * The number in value, or 0 when it is not one.
     */
    public static int parseIntSafe(String value) {
        return parseIntSafe(value, 0);
    }

    /**
     * The number in value (surrounding spaces ignored), or defaultValue when it is null or not a
     * number.
     */
    public static int parseIntSafe(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            // Trimmed first, so " 12 " gives 12 and "+5" gives 5. "12.0" and values beyond the int
            // range give the default.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
