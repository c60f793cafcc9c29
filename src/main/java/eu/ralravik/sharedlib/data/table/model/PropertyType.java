package eu.ralravik.sharedlib.data.table.model;

/**
 * Values a node can carry.
 */
public enum PropertyType {
    /** Text of the row; comments may hold [b]...[/b] tags. */
    TEXT,
    /** Over and ball number, e.g. 12.3. */
    OVER,
    /** What the ball brought, e.g. 4, W, 1wd. */
    BALL,
    /** Kind of the ball, which picks its background, e.g. four, six, wicket. */
    BALL_TYPE
}
