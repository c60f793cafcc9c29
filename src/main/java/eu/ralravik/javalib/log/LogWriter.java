package eu.ralravik.javalib.log;

/**
 * Output of the logger (console, crash log, ...).
 */
public interface LogWriter {
    /**
     * Level filtering has already happened in the logger; write whatever arrives.
     */
    void write(Level level, String message);

    void writeException(Level level, String message, Throwable throwable);
}
