package eu.ralravik.RalraVik_cz.logger;

import com.crashlytics.android.Crashlytics;

import eu.ralravik.javalib.log.Level;
import eu.ralravik.javalib.log.LogWriter;

/**
 * Writes log messages to the crash log, so they are sent with the next crash report.
 */
public class CrashlyticsLogWriter implements LogWriter {

    @Override
    public void write(Level level, String message) {
        // The level prefixes the text, e.g. "WARNING: disk full".
        Crashlytics.log(level.name() + ": " + message);
    }

    @Override
    public void writeException(Level level, String message, Throwable throwable) {
        // The message goes first, so the crash log shows it before the exception it explains.
        Crashlytics.log(level.name() + ": " + message);
        Crashlytics.logException(throwable);
    }
}
