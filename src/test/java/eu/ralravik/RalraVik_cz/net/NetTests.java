package eu.ralravik.RalraVik_cz.net;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import eu.ralravik.RalraVik_cz.config.ConfigValueResolver;
import eu.ralravik.RalraVik_cz.config.Keys;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Shared steps of the network tests: config values, the host's part in starting DownloadService
 * (one instance, intents in order, as Android queues them), listening and waiting.
 */
public final class NetTests {
    private static ServiceController<DownloadService> service;
    private static int startId;

    public static void setConfig(Keys key, final String value) {
        key.setConfigValueResolver(new ConfigValueResolver() {
            public Boolean getBool() { return "1".equals(value); }
            public String getString() { return value; }
            public int getInt() { return Integer.parseInt(value); }
            public <T> Map<String, T> getMap(Class<T> clazz) { return null; }
            public List<String> getList() { return Arrays.asList(value.split(",")); }
        });
    }

    /** Puts back every config value and cleans the download service. */
    public static void reset() throws Exception {
        for (Keys key : Keys.values()) {
            key.setConfigValueResolver(key.getDefaultConfigValueResolver());
        }
        DownloadService.clean();
        runStartedServices();
        await(() -> DownloadService.requestsClients.itemsSize() == 0);
        service = null;
    }

    /** Runs every start of DownloadService that the app asked for. */
    public static void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(DownloadService.class).create();
            }
            service.withIntent(intent).startCommand(0, ++startId);
        }
    }

    /** Count of results broadcast and not read yet. */
    public static int storedResults() {
        return DownloadService.downloads.size();
    }

    public static void start(Intent intent) {
        RuntimeEnvironment.getApplication().startService(intent);
        runStartedServices();
    }

    public static List<Intent> listen(String filter) {
        final List<Intent> received = new CopyOnWriteArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(filter));
        return received;
    }

    /** Lets the main looper and the background threads work until done, for at most 10 s. */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
