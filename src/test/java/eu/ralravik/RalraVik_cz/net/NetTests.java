/*
 * Shared helpers for the net tests. They swap config values for fixed strings, hand started
 * service intents to one DownloadService instance created on demand, collect local broadcasts, and
 * wait for background work. The service field lives across calls, so start and runStartedServices
 * deliver to the same instance until reset cleans the service, waits for its clients to drain and
 * clears the field.
 */
package eu.ralravik.RalraVik_cz.net;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.*;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import eu.ralravik.RalraVik_cz.config.ConfigValueResolver;
import eu.ralravik.RalraVik_cz.config.Keys;

import java.util.*;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

/** Config values, the host's part in starting DownloadService (one instance, intents in order), waiting. */
public final class NetTests {
    /**
     * Created on the first started intent and dropped by reset, so each test begins with a fresh
     * service.
     */
    private static ServiceController<DownloadService> service;

    /**
     * Installs a resolver that answers from the one string. The value 1 means true, the string is
     * parsed for an int, and a list splits on commas, so "a,b" yields two entries; maps are null.
     */
    public static void setConfig(Keys key, final String value) {
        key.setConfigValueResolver(new ConfigValueResolver() {
            public Boolean getBool() { return "1".equals(value); }
            public String getString() { return value; }
            public int getInt() { return Integer.parseInt(value); }
            public <T> Map<String, T> getMap(Class<T> clazz) { return null; }
            public List<String> getList() { return Arrays.asList(value.split(",")); }
        });
    }

    /**
     * Restores each key's default resolver, cleans the service and delivers the starts that
     * cleaning causes. It then waits until requestsClients is empty, so no client from the
     * finished test is left over.
     */
    public static void reset() throws Exception {
        for (Keys key : Keys.values()) {
            key.setConfigValueResolver(key.getDefaultConfigValueResolver());
        }
        DownloadService.clean();
        runStartedServices();
        await(() -> DownloadService.requestsClients.itemsSize() == 0);
        service = null;
    }

    public static void runStartedServices() {
        Intent intent;
        // Delivers each pending start in order, and an intent started while another is being
        // handled is picked up by the same loop.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(DownloadService.class).create();
            }
            // Every delivery uses flags 0 and start id 1.
            service.withIntent(intent).startCommand(0, 1);
        }
    }

    public static void start(Intent intent) {
        RuntimeEnvironment.getApplication().startService(intent);
        runStartedServices();
    }

    public static int storedResults() {
        // Reports the size of DownloadService's downloads collection.
        return DownloadService.downloads.size();
    }

    public static List<Intent> listen(String filter) {
        // The receiver adds to a copy-on-write list, so the test can read the list while
        // broadcasts keep arriving.
        final List<Intent> received = new CopyOnWriteArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(filter));
        return received;
    }

    /** Cancels every alarm set so far (such as those of the App's start). */
    public static void cancelAlarms() {
        // Each alarm is cancelled through its PendingIntent, which removes it from the shadow's
        // schedule.
        AlarmManager alarmManager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            alarmManager.cancel(alarm.operation);
        }
    }

    /** Idles the main looper while background threads work, for at most 10 s. */
    public static void await(Callable<Boolean> done) throws Exception {
        // Checks done before each idle, so a condition that is already met returns at once without
        // idling.
        for (long end = System.currentTimeMillis() + 10000; !done.call(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
