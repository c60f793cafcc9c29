package eu.ralravik.RalraVik_cz.logger;

import eu.ralravik.javalib.log.Level;
import eu.ralravik.javalib.log.LogCallback;
import eu.ralravik.javalib.log.LogManagerFactoryImpl;
import eu.ralravik.javalib.log.Logger;
import eu.ralravik.javalib.log.LoggerImpl;

/**
 *          +
 *                  ooo
 *          ooo   oooooo
 *      ooooooooooooooooo  oo
 *   o oooooooooooooooooooooooo
 * +  ooooooooooooooooooooooooo
 *    ooooooooooooooooooooooooo +
 *    ooooooooooooooooooooooooo
 *    oooooooooooooooooooooooo     +
 * +    o oooooooooo  oo ooo+
 *           o+oo    ooo+             +
 *
 * Entry class for logging to console and Crashlytics.
 */
public final class Kocka {
    @SuppressWarnings("FieldCanBeLocal")
    private final LoggerImpl logger;

    /**
     * Singleton instance.
     */
    private static Kocka getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Private constructor.
     */
    private Kocka() {
        // Both writers go to one factory, so every logger call can reach the console and
        // Crashlytics through the same LoggerImpl.
        LogWriterImpl consoleLogWriter = new LogWriterImpl();
        CrashlyticsLogWriter crashlyticsLogWriter = new CrashlyticsLogWriter();
        LogManagerFactoryImpl logManagerFactory = new LogManagerFactoryImpl(consoleLogWriter, crashlyticsLogWriter);
        logger = new LoggerImpl(logManagerFactory);
    }

    /**
     * Send message to console.
     * @param level log level
     * @param logCallback callback takes log manager
     */
    public static void log(Level level, LogCallback logCallback) {
        getInstance().logger.log(level, logCallback);
    }

    /**
     * Send message to Crashlytics.
     * @param level log level
     * @param logCallback callback takes log manager
     */
    public static void logToCrashlytics(Level level, LogCallback logCallback) {
        getInstance().logger.logToCrashlytics(level, logCallback);
    }

    /**
     * The levels given replace the enabled set; an empty list turns every level off, which is how
     * disable works.
     */
    public static void setEnabledLevels(Level ... levels) {
        getInstance().logger.setEnabledLevels(levels);
    }

    public static void disable() {
        setEnabledLevels();
    }

    /**
     * Returns the shared logger, so settings changed here affect every caller of log and
     * logToCrashlytics.
     */
    public static Logger getLogger() {
        return getInstance().logger;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE on first access to this class, so construction is
     * lazy and thread-safe without locking.
     */
    private static class InstanceHolder {
        private static final Kocka INSTANCE = new Kocka();
    }
}
