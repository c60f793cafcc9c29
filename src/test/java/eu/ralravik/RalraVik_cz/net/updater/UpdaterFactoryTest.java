package eu.ralravik.RalraVik_cz.net.updater;

import static eu.ralravik.RalraVik_cz.net.NetTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.net.DownloadService;
import eu.ralravik.RalraVik_cz.net.NetTests;
import eu.ralravik.RalraVik_cz.net.UrlOverrideFactory;
import eu.ralravik.javalib.net.Request;
import eu.ralravik.javalib.net.Response;
import eu.ralravik.javalib.net.updater.Callbacks;
import eu.ralravik.javalib.net.updater.Updater;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The loader of the password reset, with the account server's address overridden to the local
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdaterFactoryTest {
    private final MockWebServer server = new MockWebServer();
    private final List<String> events = new CopyOnWriteArrayList<>();
    private Updater<Response> loader;

    @Before
    public void setUp() throws Exception {
        server.start();
        NetTests.setConfig(Keys.USE_HTTPS, "0");
        UrlOverrideFactory.getInstance().addOverride("https://lsid.example/", server.url("/").toString());
        loader = UpdaterFactory.makeRequestLoader(new Request.Builder("https://lsid.example/forgottenpassword?&email=a@b.cz")
                .setSkipSignCheck(true).setPriorityLevel(DownloadService.PRIORITY_LEVEL_NORMAL).build());
        loader.addCallbacks(new Callbacks<Response>() {
            public void onRestart() { }
            public void onRefresh() { }
            public void onNetworkError(boolean logout) { events.add("error"); }
            public void onLoadFinished(Response data) { events.add(data.resultCode + ":" + data.getFeed()); }
        });
    }

    @After
    public void tearDown() throws Exception {
        UrlOverrideFactory.getInstance().removeOverride("https://lsid.example/");
        NetTests.reset();
        server.shutdown();
    }

    @Test
    public void startLoadsThroughDownloadService() throws Exception {
        server.enqueue(new MockResponse().setBody("ok\ndone"));
        loader.start();
        NetTests.runStartedServices();
        await(() -> events.size() == 1);
        assertEquals("-1:ok\ndone", events.get(0));
        assertEquals("/forgottenpassword?&email=a@b.cz", server.takeRequest().getPath());
    }

    @Test
    public void moveToStoppedEndsTheLoadAndNetworkDownReportsError() throws Exception {
        server.enqueue(new MockResponse().setBody("late"));
        int stored = NetTests.storedResults();
        loader.start();
        loader.moveToStopped();
        NetTests.runStartedServices();
        await(() -> NetTests.storedResults() == stored + 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, events.size());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        loader.start();
        assertEquals("error", events.get(0));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());
    }
}
