package eu.ralravik.javalib.utils.sort;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Compares strings in the order of the default locale's alphabet (accents after their base
 * letter, case second); null sorts last.
 */
public class LocaleStringComparator implements Comparator<String> {

    /**
     * The locale is read once at construction; a later change of the default locale is not seen.
     */
    private final Collator collator = Collator.getInstance(Locale.getDefault());

    @Override
    public int compare(String a, String b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return collator.compare(a, b);
    }
}
