package eu.ralravik.sharedlib.parser;

import java.util.HashMap;
import java.util.Map;

/**
 * Lookup table from ident to key; an unknown ident gives the default key.
 */
public class ParsedKeyByIdent<I, K extends IdentAble<I>> {
    private final Map<I, K> keysByIdent = new HashMap<>();
    private final K defaultKey;

    public ParsedKeyByIdent(K[] keys, K defaultKey) {
        for (K key : keys) {
            // When two keys share an ident, the later one in the array wins.
            keysByIdent.put(key.getIdent(), key);
        }
        this.defaultKey = defaultKey;
    }

    public K getKey(I ident) {
        K key = keysByIdent.get(ident);
        // A null ident finds a key only when some key has a null ident. defaultKey itself may be
        // null.
        return key != null ? key : defaultKey;
    }
}
