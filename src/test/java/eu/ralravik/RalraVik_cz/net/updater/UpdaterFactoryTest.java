package eu.ralravik.RalraVik_cz.net.updater;

import static eu.ralravik.RalraVik_cz.net.NetTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.net.UrlOverrideFactory;
import eu.ralravik.javalib.net.*;
import eu.ralravik.javalib.net.updater.*;

import java.util.*;

import okhttp3.mockwebserver.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The password reset's loader, the account server's address overridden to the local server. */
@RunWith(RobolectricTestRunner.class)
public class UpdaterFactoryTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        UrlOverrideFactory.getInstance().removeOverride("https://lsid.example/");
        reset();
        server.shutdown();
    }

    @Test
    public void loaderReportsResponseOrNetworkErrorAndStops() throws Exception {
        server.enqueue(new MockResponse().setBody("late"));
        server.enqueue(new MockResponse().setBody("ok\ndone"));
        setConfig(Keys.USE_HTTPS, "0");
        UrlOverrideFactory.getInstance().addOverride("https://lsid.example/", server.url("/").toString());
        Updater<Response> loader = UpdaterFactory.makeRequestLoader(new Request.Builder("https://lsid.example/reset?&email=a@b.cz")
                .setSkipSignCheck(true).setPriorityLevel("PRIORITY_LEVEL_NORMAL").build());
        List<String> events = new ArrayList<>();
        loader.addCallbacks(new Callbacks<Response>() {
            public void onRestart() { }
            public void onRefresh() { }
            public void onNetworkError(boolean logout) { events.add("error"); }
            public void onLoadFinished(Response data) { events.add(data.resultCode + ":" + data.getFeed()); }
        });

        int stored = storedResults();
        loader.start();
        loader.moveToStopped();
        runStartedServices();
        await(() -> storedResults() == stored + 1);
        assertTrue(events.isEmpty());

        loader.start();
        runStartedServices();
        await(() -> events.size() == 1);
        assertEquals("-1:ok\ndone", events.get(0));
        assertEquals("/reset?&email=a@b.cz", server.takeRequest().getPath());

        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        loader.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("error", events.get(1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());
    }
}
