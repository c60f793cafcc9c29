/*
 * Checks how Kocka routes messages by level. log() writes to the Android log under tag "Kocka",
 * while logToCrashlytics() also appends "LEVEL: text" lines to the Crashlytics log. Levels turned
 * off by setEnabledLevels() or by disable() reach neither. Messages are LogCallbacks that write
 * through the LogManager passed to onEnabled. The tests read them back from ShadowLog and the
 * recorded crash log.
 */
package eu.ralravik.RalraVik_cz.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.crashlytics.android.Crashlytics;

import eu.ralravik.javalib.log.Level;
import eu.ralravik.javalib.log.LogCallback;
import eu.ralravik.javalib.log.LogManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KockaTest {

    @After
    public void restore() {
        // Re-enables every level after each test, because disabledLevelsReachNothing narrows the
        // levels and calls disable().
        Kocka.setEnabledLevels(Level.values());
    }

    /**
     * The callback writes only when onEnabled is called, so a level that is off produces no text.
     */
    private static LogCallback message(final String text) {
        return new LogCallback() {
            @Override
            public void onEnabled(LogManager logManager) {
                logManager.log(text);
            }
        };
    }

    /**
     * Each entry is formatted as priority number, colon, then message, e.g. "6:error on" for an
     * ERROR.
     */
    private static List<String> console() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Kocka")) {
            lines.add(item.type + ":" + item.msg);
        }
        return lines;
    }

    @Test
    public void messagesReachConsoleAndCrashLog() {
        Kocka.log(Level.INFO, message("to console"));
        Kocka.logToCrashlytics(Level.ERROR, message("to both"));
        Kocka.logToCrashlytics(Level.WARNING, new LogCallback() {
            @Override
            public void onEnabled(LogManager logManager) {
                logManager.logException("failed", new IllegalStateException("boom"));
            }
        });
        List<String> console = console();
        assertEquals("4:to console", console.get(0)); // android.util.Log.INFO
        assertEquals("6:to both", console.get(1)); // Log.ERROR
        // An exception arrives in the console as one entry: message, newline, then the stack
        // trace. In the crash log, the message line and the exception text are separate entries.
        assertTrue(console.get(2).startsWith("5:failed\njava.lang.IllegalStateException: boom"));
        List<String> crashLog = Crashlytics.getLog();
        // A plain log() call does not reach the crash log.
        assertFalse(crashLog.contains("INFO: to console"));
        assertTrue(crashLog.contains("ERROR: to both"));
        assertTrue(crashLog.contains("WARNING: failed"));
        assertTrue(crashLog.contains("java.lang.IllegalStateException: boom"));
    }

    @Test
    public void disabledLevelsReachNothing() {
        Kocka.setEnabledLevels(Level.ERROR);
        Kocka.log(Level.DEBUG, message("debug off"));
        Kocka.logToCrashlytics(Level.INFO, message("info off"));
        Kocka.log(Level.ERROR, message("error on"));
        // Of the three calls, only the ERROR one passes the level filter, so the console holds one
        // line.
        assertEquals("[6:error on]", console().toString());
        assertFalse(Crashlytics.getLog().contains("INFO: info off"));

        Kocka.disable();
        Kocka.logToCrashlytics(Level.ERROR, message("all off"));
        // After disable(), even ERROR adds nothing: the console count stays at 1.
        assertEquals(1, console().size());
        assertFalse(Crashlytics.getLog().contains("ERROR: all off"));
    }
}
