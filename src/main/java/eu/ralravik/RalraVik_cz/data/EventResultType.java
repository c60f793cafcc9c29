package eu.ralravik.RalraVik_cz.data;

/**
 * Kinds of result an event keeps for each side.
 */
public enum EventResultType {
    /** The current (running or final) score. */
    CURRENT,
    /** Games won in the last set (tennis). */
    GAMES_IN_LAST_SET,
    /** Points in the running game, e.g. 15, 30, 40, A (tennis). */
    GAME
}
