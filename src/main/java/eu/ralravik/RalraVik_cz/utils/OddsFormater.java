package eu.ralravik.RalraVik_cz.utils;

import eu.ralravik.RalraVik_cz.config.Keys;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows decimal odds (as the feed sends them) in the app-wide odds format, which App.loadOddsFormat
 * sets from the settings.
 */
public final class OddsFormater {

    /**
     * One format shared by the whole app and read on every formatted odd.
     */
    private static Format format = Format.EU;

    private OddsFormater() {
    }

    /**
     * Null falls back to decimal odds.
     */
    public static void setFormat(Format newFormat) {
        format = newFormat != null ? newFormat : Format.EU;
    }

    /**
     * A value that is no decimal odd above 1 (such as "-" or an empty cell) is returned as it is.
     */
    public static String getFormatedOdd(String value) {
        double odd;
        try {
            // parseDouble throws NullPointerException for null and NumberFormatException for bad
            // text. Both are caught, so null comes back as null.
            odd = Double.parseDouble(value);
        } catch (RuntimeException e) {
            return value;
        }
        // An odd of 1 or below would give a zero or negative profit, so it is returned
        // unformatted.
        return odd > 1 ? format.format(odd) : value;
    }

    public enum Format {
        EU("eu", "Decimal"),
        UK("uk", "Fractional"),
        US("us", "American");

        /**
         * Shown in the format list as "2.50", "3/2" and "+150".
         */
        private static final double EXAMPLE_ODD = 2.5;

        private final String ident;
        private final String title;

        Format(String ident, String title) {
            this.ident = ident;
            this.title = title;
        }

        public String getIdent() {
            return ident;
        }

        public String getTitle() {
            return title;
        }

        public String getNameWithExample() {
            return title + " (" + format(EXAMPLE_ODD) + ")";
        }

        String format(double odd) {
            switch (this) {
                case UK:
                    // the profit as the simplest fraction within a cent, e.g. 1.91 -> 10/11
                    double profit = odd - 1;
                    // Tries denominators in rising order and stops at 100 at the latest, with the
                    // profit rounded to hundredths. For example, 2.5 gives a profit of 1.5:
                    // denominator 1 misses by 0.5, and denominator 2 gives 3/2.
                    for (int denominator = 1; ; denominator++) {
                        long numerator = Math.round(profit * denominator);
                        if (denominator == 100 || Math.abs((double) numerator / denominator - profit) < 0.005) {
                            return numerator + "/" + denominator;
                        }
                    }
                case US:
                    // At 2 and above this is the profit on a stake of 100, e.g. 2.5 gives +150.
                    // Below 2 it is the stake needed to win 100, e.g. 1.5 gives -200.
                    return odd >= 2 ? "+" + Math.round((odd - 1) * 100) : "-" + Math.round(100 / (odd - 1));
                default:
                    // Locale.US keeps the dot as the decimal separator whatever the device locale
                    // is; 2.5 gives "2.50".
                    return String.format(Locale.US, "%.2f", odd);
            }
        }

        /**
         * The formats that config offers (Keys.ODDS_FORMATS), in its order; unknown idents are
         * left out.
         */
        public static ArrayList<Format> getSortedFormats() {
            ArrayList<Format> formats = new ArrayList<Format>();
            for (String ident : Keys.ODDS_FORMATS.getConfigValueResolver().getList()) {
                Format known = getByIdent(ident);
                // An ident listed twice in the config appears only once.
                if (known != null && !formats.contains(known)) {
                    formats.add(known);
                }
            }
            return formats;
        }

        /**
         * Null for an unknown ident.
         */
        public static Format getByIdent(String ident) {
            for (Format value : values()) {
                // A case-sensitive match; a null ident matches no format.
                if (value.ident.equals(ident)) {
                    return value;
                }
            }
            return null;
        }
    }
}
