package eu.ralravik.RalraVik_cz.net;

import static eu.ralravik.RalraVik_cz.net.NetTests.await;
import static eu.ralravik.RalraVik_cz.net.NetTests.listen;
import static eu.ralravik.RalraVik_cz.net.NetTests.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import eu.ralravik.RalraVik_cz.App;
import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.javalib.utils.time.ServerTime;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private static final String SIGNED = "a\nb A1\u00f7\u00ac~";
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        NetTests.setConfig(Keys.USE_HTTPS, "0");
    }

    @After
    public void tearDown() throws Exception {
        NetTests.reset();
        server.shutdown();
    }

    private Intent feed(String path, String receiverFilter) {
        return new Intent(App.getContext(), DownloadService.class)
                .putExtra(DownloadService.URL, server.url(path).toString())
                .putExtra(DownloadService.RECEIVER_FILTER, receiverFilter);
    }

    @Test
    public void getSendsHeadersAndAnswersEveryClientOfOneUrl() throws Exception {
        NetTests.setConfig(Keys.GEO_IP, "CZ");
        server.enqueue(new MockResponse().setHeadersDelay(300, TimeUnit.MILLISECONDS)
                .setHeader("Date", "Mon, 01 Jan 2001 00:00:00 GMT").setBody(SIGNED));
        List<Intent> first = listen("first");
        List<Intent> second = listen("second");

        start(feed("/feed", "first").putStringArrayListExtra(DownloadService.HEADERS, new ArrayList<>(Arrays.asList("X-Extra:1"))));
        start(feed("/feed", "second"));
        await(() -> first.size() == 1 && second.size() == 1);

        assertEquals(1, server.getRequestCount());
        RecordedRequest request = server.takeRequest();
        assertEquals(App.getContext().getString(R.string.config_feedSign), request.getHeader("X-Fsign"));
        assertEquals("android", request.getHeader("X-Platform"));
        assertEquals(App.getContext().getPackageName(), request.getHeader("X-Package"));
        assertEquals(App.getInstance().getPackageVersion().getName(), request.getHeader("X-Version"));
        assertEquals("CZ", request.getHeader("X-GeoIP"));
        assertEquals("1", request.getHeader("X-Extra"));
        for (Intent result : Arrays.asList(first.get(0), second.get(0))) {
            assertEquals(Activity.RESULT_OK, result.getIntExtra(DownloadService.RESULT_CODE, 0));
            assertEquals(Arrays.asList("a", "b A1\u00f7\u00ac~"), DownloadService.getResultFromMemory(result));
            assertNull(DownloadService.getResultFromMemory(result));
        }
        assertEquals(978307200000L, ServerTime.getInstance().getCurrentTimeUTCMillis(), 60000);
    }

    /**
     * An unsigned 200 and 500s fail; 3 tries on the URL, 3 on the alternative URL, then the
     * REPEAT_ON_FAIL client gets RESULT_CANCELED, is stashed, and is replayed on recovery.
     */
    @Test
    public void failedRequestIsRetriedThenAlterUrlThenStashedAndReplayed() throws Exception {
        server.enqueue(new MockResponse().setBody("unsigned"));
        for (int i = 0; i < 5; i++) {
            server.enqueue(new MockResponse().setResponseCode(500).setBody(SIGNED));
        }
        server.enqueue(new MockResponse().setBody(SIGNED));
        List<Intent> results = listen("retry");

        start(feed("/main", "retry").putExtra(DownloadService.ALTER_URL, server.url("/alter").toString())
                .putExtra(DownloadService.PRIORITY_LEVEL, DownloadService.PRIORITY_LEVEL_REPEAT_ON_FAIL));
        for (int retry = 1; retry <= 5; retry++) {
            await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null;
            });
            NetTests.runStartedServices();
        }
        await(() -> results.size() == 1);

        for (String path : Arrays.asList("/main", "/main", "/main", "/alter", "/alter", "/alter")) {
            assertEquals(path, server.takeRequest().getPath());
        }
        assertEquals(Activity.RESULT_CANCELED, results.get(0).getIntExtra(DownloadService.RESULT_CODE, 0));
        assertTrue(results.get(0).getBooleanExtra(DownloadService.USE_ALTER_URL, false));
        assertEquals(1, DownloadService.stashedIntents.size());

        start(new Intent(App.getContext(), DownloadService.class).putExtra(DownloadService.TRY_TO_RECOVER_FROM_NETWORK_ERROR, true));
        await(() -> results.size() == 2);
        assertEquals("/main", server.takeRequest().getPath());
        assertEquals(Activity.RESULT_OK, results.get(1).getIntExtra(DownloadService.RESULT_CODE, 0));
        assertTrue(DownloadService.stashedIntents.isEmpty());
    }

    @Test
    public void gracefulRestartWaitsAndAppClosingCancelsWaitingClients() throws Exception {
        server.enqueue(new MockResponse().setHeadersDelay(300, TimeUnit.MILLISECONDS).setBody(SIGNED));
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        List<Intent> done = listen("done");
        List<Intent> hanging = listen("hanging");
        List<Intent> cleaned = listen(DownloadService.serviceCleanedReceiverFilter.getAction(0));

        start(feed("/done", "done"));
        start(new Intent(App.getContext(), DownloadService.class).putExtra(DownloadService.GRACEFULL_RESTART, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());
        await(() -> done.size() == 1);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService().hasExtra(DownloadService.GRACEFULL_RESTART));
        NetTests.runStartedServices();

        start(feed("/hanging", "hanging"));
        server.takeRequest();
        server.takeRequest();
        DownloadService.clean();
        NetTests.runStartedServices();
        await(() -> hanging.size() == 1 && cleaned.size() == 1);
        assertEquals(Activity.RESULT_CANCELED, hanging.get(0).getIntExtra(DownloadService.RESULT_CODE, 0));
        assertEquals(Collections.emptyList(), DownloadService.getResultFromMemory(hanging.get(0)));
    }
}
