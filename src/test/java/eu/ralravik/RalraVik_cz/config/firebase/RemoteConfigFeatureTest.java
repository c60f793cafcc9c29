/*
 * Checks the remote-config start-up feature under Robolectric. Each step sets the value the fake
 * remote config serves for the geo IP key. It then builds a feature from the factory and passes it
 * to a LoadController, together with a listener that appends "ready;" or "error;" to a shared
 * buffer. The first test drains the main looper so the fetch completes, then repeats with no
 * server values to show that the earlier value survives. The second test sets non-success Play
 * Services statuses and expects readiness without the looper running.
 */
package eu.ralravik.RalraVik_cz.config.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.javalib.entryPoint.Feature;
import eu.ralravik.javalib.entryPoint.LoadController;
import eu.ralravik.javalib.entryPoint.Listener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigFeatureTest {

    private final StringBuilder heard = new StringBuilder();
    private final Listener listener = new Listener() {
        public void onReady() { heard.append("ready;"); }
        public void onError(boolean permanent) { heard.append("error;"); }
    };

    /**
     * A null geoIp passes null instead of a map, which the test treats as a failed fetch. A
     * non-null value maps only the geo IP key.
     */
    private static void serverValues(String geoIp) {
        Map<String, String> values = new HashMap<>();
        values.put(RemoteConfig.GEO_IP_CONFIG_KEY, geoIp);
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.setRemoteValues(geoIp == null ? null : values);
    }

    private void load(Feature feature) {
        new LoadController().waitFor(listener, Collections.singletonList(feature));
    }

    @After
    public void restore() {
        // Puts availability back to SUCCESS after each test, because the second test leaves it at
        // a failing status.
        GooglePlayServicesUtil.setAvailability(ConnectionResult.SUCCESS);
    }

    @Test
    public void startUpFetchesAndActivatesRemoteConfig() {
        serverValues("CZ");
        load(new RemoteConfigFeatureFactory().make());
        // Draining the main looper lets the queued fetch-and-activate finish before the buffer and
        // Config are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ready;", heard.toString());
        assertEquals("CZ", Config.get(Keys.GEO_IP));

        // a failed fetch keeps the values and is ready too
        serverValues(null);
        load(new RemoteConfigFeatureFactory().make());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ready;ready;", heard.toString());
        assertEquals("CZ", Config.get(Keys.GEO_IP));
    }

    @Test
    public void withoutPlayServicesFeatureIsReadyAtOnce() {
        // Each of the four statuses must add exactly one "ready;" before the looper runs. Idling
        // afterwards must add nothing, so no deferred fetch reports later.
        for (int status : new int[] {1, 2, 3, 9}) {
            GooglePlayServicesUtil.setAvailability(status);
            serverValues("SK");
            load(new RemoteConfigFeatureFactory().make());
        }
        assertEquals("ready;ready;ready;ready;", heard.toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ready;ready;ready;ready;", heard.toString());
    }
}
