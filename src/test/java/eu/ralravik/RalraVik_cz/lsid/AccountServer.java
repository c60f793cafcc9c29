package eu.ralravik.RalraVik_cz.lsid;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.net.DownloadService;
import eu.ralravik.RalraVik_cz.net.UrlOverrideFactory;

import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The account server of the tests: a MockWebServer on 127.0.0.1 that the account server's address is overridden to, and the
 * host's part of running the download service for the requests the app starts.
 */
class AccountServer {

    static MockWebServer start() throws Exception {
        final MockWebServer server = new MockWebServer();
        // Port 0 takes any free port, and the override below points the configured account URL at
        // whatever port it got.
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        final String url = server.url("/").toString();
        UrlOverrideFactory.getInstance().addOverride(Config.get(Keys.LSID_URL), url);
        return server;
    }

    /**
     * Runs every download the app asks for, and the main looper, until done (or 10 s have passed).
     */
    static void serve(Callable<Boolean> done) throws Exception {
        // 500 rounds of 20 ms real sleep give about 10 s. The sleep lets the server and HTTP
        // threads answer, and each round also moves the main looper's clock 200 ms.
        for (int i = 0; i < 500 && !done.call(); i++) {
            // Started services are only recorded, not run, so each one is created and given its
            // intent here.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (intent != null) {
                Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
