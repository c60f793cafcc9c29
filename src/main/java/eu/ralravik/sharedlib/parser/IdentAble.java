package eu.ralravik.sharedlib.parser;

/**
 * A value with an ident under which it can be looked up.
 */
public interface IdentAble<T> {
    /**
     * Used as a HashMap key, so its equals and hashCode decide the matches.
     */
    T getIdent();
}
