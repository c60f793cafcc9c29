/*
 * Checks how CustomKeys fills Crashlytics keys and how the full feed log dump writes to the
 * Crashlytics log. Context entries rotate through ten CONTEXT_ slots and the eleventh overwrites
 * the oldest; counters write fixed keys, while unknown heap names and writes made while disabled
 * change nothing. The keys are shared process state, so the checks compare against snapshots
 * instead of counting every key.
 */
package eu.ralravik.RalraVik_cz.utils.fabric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.crashlytics.android.Crashlytics;

import eu.ralravik.javalib.log.TestFullFeedLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomKeysTest {

    /**
     * Returns the keys with the prefix whose value differs from the snapshot; a key missing from
     * the snapshot counts too, because before.get gives null and no value equals null.
     */
    private static Map<String, String> changed(Map<String, String> before, String prefix) {
        Map<String, String> changed = new HashMap<>();
        for (Map.Entry<String, String> e : Crashlytics.getKeys().entrySet()) {
            if (e.getKey().startsWith(prefix) && !e.getValue().equals(before.get(e.getKey()))) {
                changed.put(e.getKey(), e.getValue());
            }
        }
        return changed;
    }

    @Test
    public void keysRotateThroughTheirSlots() {
        // A snapshot, since other code may already have set keys.
        Map<String, String> before = Crashlytics.getKeys();
        for (int i = 1; i <= 10; i++) {
            CustomKeys.logContext("ctx" + i, CustomKeys.Status.CREATE);
        }
        Map<String, String> slots = changed(before, "CONTEXT_");
        // Ten distinct contexts must land in ten different slots.
        assertEquals(10, slots.size());
        String oldest = null;
        for (Map.Entry<String, String> e : slots.entrySet()) {
            // Values read "name: status, ..." so the slot holding ctx1 is the oldest entry.
            if (e.getValue().startsWith("ctx1: create, ")) {
                oldest = e.getKey();
            }
        }
        // The eleventh context takes the slot of ctx1, the oldest.
        CustomKeys.logContext("ctx11", CustomKeys.Status.PAUSE);
        assertTrue(Crashlytics.getKeys().get(oldest).startsWith("ctx11: pause, "));

        CustomKeys.logMygamesCount(3);
        CustomKeys.logHeapCleaner("LeagueEntity", 4);
        // The snapshot is taken after the known writes, so equal maps afterwards prove that the
        // name "Unknown" changed no key.
        before = Crashlytics.getKeys();
        CustomKeys.logHeapCleaner("Unknown", 5);
        assertEquals("3", before.get("MYGAMES_COUNT"));
        assertEquals("4", before.get("HEAP_LEAGUE"));
        assertEquals(before, Crashlytics.getKeys());

        // A write made while disabled is dropped and not replayed on enable: MYGAMES_COUNT stays
        // "3", not "9".
        CustomKeys.disable();
        CustomKeys.logMygamesCount(9);
        CustomKeys.enable();
        assertEquals("3", Crashlytics.getKeys().get("MYGAMES_COUNT"));
    }

    @Test
    public void feedLogDumpWritesFeedsAndDevice() throws Exception {
        TestFullFeedLog.getParsedFeedsLogQueue().add("f_1: 10 chars");
        TestFullFeedLog.getParsedFeedRowsLogQueue().add("AA÷1");
        TestFullFeedLog.getEventInfoLogQueue().add("event 7");
        // Remembering the log length limits the search to lines this dump adds.
        final int start = Crashlytics.getLog().size();
        Thread dump = new Thread(new Runnable() {
            @Override
            public void run() {
                TestFullFeedLogCrashlytics.logToCrashlytics();
            }
        });
        dump.setDaemon(true); // it sleeps 10 s after logging
        dump.start();
        String all = "";
        // Polls for up to 250 × 20 ms = 5 s until the "Phone type:" line of the device part
        // appears.
        for (int i = 0; i < 250 && !all.contains("Phone type:"); i++) {
            Thread.sleep(20);
            List<String> log = Crashlytics.getLog();
            all = log.subList(start, log.size()).toString();
        }
        // Passing all as the message prints the captured log if the check fails.
        assertTrue(all, all.contains("INFO: TEST: last parsed Feeds: ") && all.contains("TEST: feed: f_1: 10 chars"));
        assertTrue(all.contains("TEST: feedRow: AA÷1"));
        assertTrue(all.contains("TEST: eventInfo: event 7"));
        assertTrue(all.contains("Settings-Odds:on (eu)"));
        assertTrue(all.contains("INFO: Connection: mobile"));
        assertTrue(all.contains("INFO: OperatorNet:"));
    }
}
