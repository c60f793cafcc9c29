/*
 * Logs at a level, and optionally to the crash log too.
 */
package eu.ralravik.javalib.log;

public interface Logger {
    void log(Level level, LogCallback logCallback);

    void logToCrashlytics(Level level, LogCallback logCallback);

    void setEnabledLevels(Level... levels);
}
