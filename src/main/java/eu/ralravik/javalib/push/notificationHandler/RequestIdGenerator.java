package eu.ralravik.javalib.push.notificationHandler;

/**
 * Gives each shown notification its own request id, used for its notification and pending intent.
 */
public interface RequestIdGenerator {

    /**
     * A repeated id would make two notifications share one id.
     */
    int next();
}
