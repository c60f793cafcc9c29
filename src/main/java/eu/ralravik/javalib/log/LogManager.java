package eu.ralravik.javalib.log;

/**
 * Handed to a {@link LogCallback}; writes messages at the callback's level.
 */
public interface LogManager {
    /**
     * The level and the crash log choice were fixed when the manager was made.
     */
    void log(String message);

    void logException(String message, Throwable throwable);
}
