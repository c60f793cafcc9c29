/*
 * Sends the library's log messages to Android's logcat, all under one fixed tag. The library level
 * is mapped to a logcat priority first, and for exceptions the stack trace text goes after the
 * message in the same entry.
 */
package eu.ralravik.RalraVik_cz.logger;

import android.util.Log;

import eu.ralravik.javalib.log.Level;
import eu.ralravik.javalib.log.LogWriter;

/**
 * Writes log messages to the console (logcat) under the app's tag.
 */
public class LogWriterImpl implements LogWriter {
    static final String TAG = "Kocka";

    @Override
    public void write(Level level, String message) {
        Log.println(priority(level), TAG, message);
    }

    @Override
    public void writeException(Level level, String message, Throwable throwable) {
        Log.println(priority(level), TAG, message + "\n" + Log.getStackTraceString(throwable));
    }

    /**
     * Any level other than DEBUG, INFO and WARNING, including any added later to the library's
     * enum, falls to the default branch and logs as ERROR.
     */
    private static int priority(Level level) {
        switch (level) {
            case DEBUG:
                return Log.DEBUG;
            case INFO:
                return Log.INFO;
            case WARNING:
                return Log.WARN;
            default:
                return Log.ERROR;
        }
    }
}
