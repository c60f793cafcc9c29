package eu.ralravik.RalraVik_cz.lsid;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import eu.ralravik.RalraVik_cz.config.ConfigValueResolver;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.net.DownloadService;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The account server of the tests: a MockWebServer on 127.0.0.1 that LSID_URL points at, and the
 * host's part of running the download service for the requests the app starts.
 */
class AccountServer {

    static MockWebServer start() throws Exception {
        final MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        final String url = server.url("/").toString();
        Keys.LSID_URL.setConfigValueResolver(new ConfigValueResolver() {
            public Boolean getBool() { return null; }
            public String getString() { return url; }
            public int getInt() { return 0; }
            public <T> Map<String, T> getMap(Class<T> clazz) { return null; }
            public List<String> getList() { return null; }
        });
        return server;
    }

    /**
     * Runs every download the app asks for, and the main looper, until done (or 10 s have passed).
     */
    static void serve(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (intent != null) {
                Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
