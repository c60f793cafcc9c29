package eu.ralravik.javalib.utils.sort;

/**
 * Gives the key an object is sorted by.
 */
public interface SortKeyProvider<K, T> {
    /**
     * Called on every comparison, not once per object.
     */
    K getSortKey(T object);
}
