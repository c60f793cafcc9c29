package eu.ralravik.javalib.log;

/**
 * The logger makes one manager per callback, and only for enabled levels.
 */
public interface LogManagerFactory {
    /**
     * @param toCrashlytics the messages go to the crash log as well as to the console
     */
    LogManager make(Level level, boolean toCrashlytics);
}
