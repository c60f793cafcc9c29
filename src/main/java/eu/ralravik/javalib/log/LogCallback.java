package eu.ralravik.javalib.log;

/**
 * Builds the message only when its level is enabled, so disabled levels cost nothing.
 */
public interface LogCallback {
    /**
     * Called synchronously, only for an enabled level; log through the given manager.
     */
    void onEnabled(LogManager logManager);
}
