package eu.ralravik.RalraVik_cz.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Values grouped under their keys, keys in the order they were first added. Thread safe.
 */
public class MergingList<K, V> {
    /**
     * A LinkedHashMap keeps the order in which keys were first added; adding an existing key again
     * does not move it. Every method holds the lock of this object.
     */
    private final LinkedHashMap<K, List<V>> map = new LinkedHashMap<>();

    /**
     * Adds the value under the key; a null value only adds the key.
     *
     * @return true when the key was new
     */
    public synchronized boolean add(K key, V value) {
        List<V> values = map.get(key);
        boolean isNew = values == null;
        if (isNew) {
            values = new ArrayList<>();
            map.put(key, values);
        }
        // The key still counts as added, holding an empty list that itemsSize counts as 0.
        if (value != null) {
            values.add(value);
        }
        return isNew;
    }

    /**
     * Moves every value of the key into target and removes the key.
     */
    public synchronized void popAll(K key, List<V> target) {
        // A removed key loses its place; adding it again puts it at the end.
        List<V> values = map.remove(key);
        if (values != null) {
            target.addAll(values);
        }
    }

    public synchronized void removeAll() {
        map.clear();
    }

    /**
     * A copy of the keys, in order.
     */
    public synchronized Set<K> getKeySet() {
        return new LinkedHashSet<>(map.keySet());
    }

    /**
     * Count of the values under all keys.
     */
    public synchronized int itemsSize() {
        int size = 0;
        for (List<V> values : map.values()) {
            size += values.size();
        }
        return size;
    }

    /**
     * A copy of the entries, in key order.
     */
    public synchronized List<Map.Entry<K, List<V>>> entryList() {
        // The entry list is a copy, but each entry's value is the live list held in the map.
        return new ArrayList<>(map.entrySet());
    }
}
