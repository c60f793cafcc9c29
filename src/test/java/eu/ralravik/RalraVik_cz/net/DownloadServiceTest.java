/*
 * Exercises DownloadService by starting intents on the test application, with a MockWebServer as
 * the remote side; results come back as local broadcasts to one listener per filter. The tests
 * cover request headers, one download shared by the clients of a URL, and retries that move to an
 * alternate URL and stash the request until connectivity returns. They also cover a graceful
 * restart and cleaning the service while clients wait. Each test starts the server and turns HTTPS
 * off, and tearDown resets config and service state before the server stops.
 */
package eu.ralravik.RalraVik_cz.net;

import static eu.ralravik.RalraVik_cz.net.NetTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import eu.ralravik.RalraVik_cz.App;
import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.javalib.utils.time.ServerTime;

import java.time.Duration;
import java.util.*;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.mockwebserver.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    /**
     * A response body whose last row carries an A1 field; the retry test shows that a 200 with
     * this body succeeds, while a 200 with a body lacking it is treated as a failure.
     */
    private static final String SIGNED = "a\nb A1\u00f7\u00ac~";
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        setConfig(Keys.USE_HTTPS, "0");
    }

    @After
    public void tearDown() throws Exception {
        reset();
        server.shutdown();
    }

    /**
     * Builds a start intent for a server path; a null path leaves the URL extra null, which the
     * graceful-restart intent relies on because it downloads nothing.
     */
    private Intent intent(String path, String receiverFilter) {
        return new Intent(App.getContext(), DownloadService.class).putExtra(DownloadService.RECEIVER_FILTER, receiverFilter)
                .putExtra(DownloadService.URL, path == null ? null : server.url(path).toString());
    }

    private static int code(Intent result) {
        return result.getIntExtra(DownloadService.RESULT_CODE, 0);
    }

    /**
     * Only peeks at the next start, so runStartedServices still delivers that intent afterwards.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService();
    }

    @Test
    public void getSendsHeadersAndAnswersEveryClientOfOneUrl() throws Exception {
        setConfig(Keys.GEO_IP, "CZ");
        // The one-second header delay keeps the first download open while the second client asks
        // for the same URL.
        server.enqueue(new MockResponse().setHeadersDelay(1, TimeUnit.SECONDS)
                .setHeader("Date", "Mon, 01 Jan 2001 00:00:00 GMT").setHeader("X-Fsign", "s1").setBody("a\nb A1\u00f7s1\u00ac~"));
        List<Intent> first = listen("first"), second = listen("second");

        start(intent("/feed", "first").putStringArrayListExtra(DownloadService.HEADERS, new ArrayList<>(Arrays.asList("X-Extra:1"))));
        start(intent("/feed", "second"));
        await(() -> first.size() == 1 && second.size() == 1);

        // A single request served both clients, so the second start joined the running download
        // instead of fetching again.
        assertEquals(1, server.getRequestCount());
        Headers headers = server.takeRequest().getHeaders();
        // The sign header comes from the config_feedSign resource, not from any response, and the
        // string X-Extra:1 is split at its colon into a header name and value.
        assertEquals(Arrays.asList(App.getContext().getString(R.string.config_feedSign), "android", App.getContext().getPackageName(),
                App.getInstance().getPackageVersion().getName(), "CZ", "1"), Arrays.asList(headers.get("X-Fsign"),
                headers.get("X-Platform"), headers.get("X-Package"), headers.get("X-Version"), headers.get("X-GeoIP"), headers.get("X-Extra")));
        for (Intent result : Arrays.asList(first.get(0), second.get(0))) {
            assertEquals(Activity.RESULT_OK, code(result));
            // The result is the body split into lines, and reading it removes it from memory, so
            // the second read gives null.
            assertEquals(Arrays.asList("a", "b A1\u00f7s1\u00ac~"), DownloadService.getResultFromMemory(result));
            assertNull(DownloadService.getResultFromMemory(result));
        }
        // The server's Date header sets ServerTime, which is checked against that header's value
        // within a minute.
        assertEquals(978307200000L, ServerTime.getInstance().getCurrentTimeUTCMillis(), 60000);
    }

    @Test
    public void failedRequestIsRetriedThenAlterUrlThenStashedAndReplayed() throws Exception {
        server.enqueue(new MockResponse().setBody("unsigned"));
        // Five 500 responses after the unsigned 200 make six failing answers, one for each request
        // checked below; the last enqueued response waits for the replay.
        for (int i = 0; i < 5; i++) {
            server.enqueue(new MockResponse().setResponseCode(500).setBody(SIGNED));
        }
        server.enqueue(new MockResponse().setBody(SIGNED));
        List<Intent> results = listen("retry");

        start(intent("/main", "retry").putExtra(DownloadService.ALTER_URL, server.url("/alter").toString())
                .putExtra(DownloadService.PRIORITY_LEVEL, DownloadService.PRIORITY_LEVEL_REPEAT_ON_FAIL));
        // Each retry is scheduled on the main looper, so the loop advances the looper in
        // half-second steps until a new service start appears, then runs that start.
        for (int retry = 0; retry < 5; retry++) {
            await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return next() != null;
            });
            runStartedServices();
        }
        await(() -> results.size() == 1);
        // The first three tries go to the main URL, and the next three go to ALTER_URL.
        for (String path : "/main /main /main /alter /alter /alter".split(" ")) {
            assertEquals(path, server.takeRequest().getPath());
        }
        // After the last failure the client gets RESULT_CANCELED with USE_ALTER_URL set, and the
        // request stays in stashedIntents.
        assertEquals(Activity.RESULT_CANCELED, code(results.get(0)));
        assertTrue(results.get(0).getBooleanExtra(DownloadService.USE_ALTER_URL, false));
        assertEquals(1, DownloadService.stashedIntents.size());

        // The connectivity broadcast makes the service start the stashed request again, this time
        // against the main URL.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // network back
        shadowOf(Looper.getMainLooper()).idle();
        runStartedServices();
        await(() -> results.size() == 2);
        assertEquals("/main", server.takeRequest().getPath());
        assertEquals(Activity.RESULT_OK, code(results.get(1)));
        assertTrue(DownloadService.stashedIntents.isEmpty());
        // The sign check accepts an A1 field whose sign continues on the next line and ends with
        // trailing space, and it rejects a different sign.
        assertTrue(DownloadService.isValidSignInResponseContent("s1", Arrays.asList("x A1\u00f7", "s1\u00ac~ ")));
        assertFalse(DownloadService.isValidSignInResponseContent("s1", Arrays.asList("x A1\u00f7s2\u00ac~")));
    }

    @Test
    public void gracefulRestartWaitsAndAppClosingCancelsWaitingClients() throws Exception {
        server.enqueue(new MockResponse().setHeadersDelay(1, TimeUnit.SECONDS).setBody(SIGNED));
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        List<Intent> done = listen("done"), hanging = listen("hanging");
        List<Intent> cleaned = listen(DownloadService.serviceCleanedReceiverFilter.getAction(0));

        start(intent("/done", "done"));
        // This intent has no URL and no filter. The GRACEFULL_RESTART request waits for the
        // running download, and then the service starts itself again with the same flag, as next()
        // shows.
        start(intent(null, null).putExtra(DownloadService.GRACEFULL_RESTART, true));
        await(() -> done.size() == 1);
        assertTrue(next().hasExtra(DownloadService.GRACEFULL_RESTART));
        runStartedServices();

        start(intent("/hanging", "hanging"));
        // The first take returns the earlier /done request, and the second waits until /hanging
        // reaches the server, so clean runs while that request is still open.
        server.takeRequest();
        server.takeRequest();
        // Cleaning answers the hanging client with RESULT_CANCELED and also broadcasts on
        // serviceCleanedReceiverFilter.
        DownloadService.clean();
        runStartedServices();
        await(() -> hanging.size() == 1 && cleaned.size() == 1);
        assertEquals(Activity.RESULT_CANCELED, code(hanging.get(0)));
    }

    @Test
    public void headerValueMayHoldColons() throws Exception {
        server.enqueue(new MockResponse());
        // Only the first colon separates the header name from its value.
        start(intent("/feed", "time").putStringArrayListExtra(DownloadService.HEADERS, new ArrayList<>(Arrays.asList("X-Time:10:30"))));
        assertEquals("10:30", server.takeRequest().getHeader("X-Time"));
    }

    @Test
    public void appClosingAnswersClientsOfARunningDownloadWhileAnotherWaitsForRetry() throws Exception {
        // The 500 leaves /retry in delayedRequests waiting for a retry, while the response that
        // never answers keeps /running open.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        List<Intent> running = listen("running");
        start(intent("/retry", "retry"));
        await(() -> DownloadService.delayedRequests.size() == 1);
        // its many clients keep abortActiveRequests busy while the aborted download's thread ends
        for (int i = 0; i < 100; i++) {
            start(intent("/retry", "retry"));
        }
        start(intent("/running", "running"));
        start(intent("/running", "running"));
        // The first take is the failed /retry request, and the second is the single open /running
        // request that both running clients share.
        server.takeRequest();
        server.takeRequest();
        DownloadService.clean();
        runStartedServices();
        // Both clients of the running download are answered even while cleaning is busy with the
        // many clients waiting for a retry.
        await(() -> running.size() == 2);
    }
}
