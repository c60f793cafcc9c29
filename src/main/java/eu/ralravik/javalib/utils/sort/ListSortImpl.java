/*
 * Turns a comparator of keys into a comparator of elements: each comparison asks the key provider
 * for both elements' keys and hands them to the key comparator.
 */
package eu.ralravik.javalib.utils.sort;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts a list in place by the keys of its objects (a stable sort).
 */
public class ListSortImpl<K, T> {

    private final SortKeyProvider<K, T> keyProvider;
    private final Comparator<K> comparator;

    public ListSortImpl(SortKeyProvider<K, T> keyProvider, Comparator<K> comparator) {
        this.keyProvider = keyProvider;
        this.comparator = comparator;
    }

    public void sort(List<T> list) {
        Collections.sort(list, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                // Keys are fetched again on every comparison, so getSortKey runs many times per
                // element and should return the same key each time.
                return comparator.compare(keyProvider.getSortKey(a), keyProvider.getSortKey(b));
            }
        });
    }
}
