/*
 * Checks each callback against a set of enabled levels. When the level is enabled, it makes a new
 * log manager for that level and crash-log choice and runs the callback with it.
 */
package eu.ralravik.javalib.log;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/**
 * Runs a callback only when its level is enabled. Every level is enabled until
 * setEnabledLevels says otherwise.
 */
public class LoggerImpl implements Logger {
    private final LogManagerFactory logManagerFactory;
    /**
     * Volatile and only ever replaced as a whole, so a thread calling log sees either the old set
     * or the new one.
     */
    private volatile Set<Level> enabledLevels = EnumSet.allOf(Level.class);

    public LoggerImpl(LogManagerFactory logManagerFactory) {
        this.logManagerFactory = logManagerFactory;
    }

    @Override
    public void log(Level level, LogCallback logCallback) {
        if (isEnabled(level)) {
            logCallback.onEnabled(logManagerFactory.make(level, false));
        }
    }

    @Override
    public void logToCrashlytics(Level level, LogCallback logCallback) {
        if (isEnabled(level)) {
            logCallback.onEnabled(logManagerFactory.make(level, true));
        }
    }

    @Override
    public void setEnabledLevels(Level... levels) {
        // With no arguments every level is switched off; a level given twice counts once.
        Set<Level> set = EnumSet.noneOf(Level.class);
        set.addAll(Arrays.asList(levels));
        enabledLevels = set;
    }

    private boolean isEnabled(Level level) {
        return enabledLevels.contains(level);
    }
}
