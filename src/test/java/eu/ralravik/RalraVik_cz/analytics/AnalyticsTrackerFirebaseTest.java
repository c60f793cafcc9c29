/*
 * Checks that the Firebase analytics tracker follows ANALYTICS_FIREBASE_STATE. state() pushes a
 * value to config listeners, and restore re-sends the stored value and turns the Firebase debug
 * flag off. While the state is off, events and user properties are dropped. While it is on, they
 * reach the App's FirebaseAnalytics, and with debug on they are also gathered into one toast shown
 * later.
 */
package eu.ralravik.RalraVik_cz.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;

import eu.ralravik.RalraVik_cz.App;
import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.utils.debug.mode.DebugModeHolder;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerFirebaseTest {

    private final FirebaseAnalytics firebase = App.getAnalyticsFirebase();

    /**
     * Only notifies listeners; Config.get still returns the stored value, which restore relies on.
     */
    private static void state(String value) {
        Config.notifyConfigChange(Keys.ANALYTICS_FIREBASE_STATE.name(), value);
    }

    private Pair<String, Bundle> lastEvent() {
        List<Pair<String, Bundle>> events = firebase.getEvents();
        return events.get(events.size() - 1);
    }

    @After
    public void restore() {
        state(Config.get(Keys.ANALYTICS_FIREBASE_STATE));
        DebugModeHolder.getInstance().setFirebaseAnalyticsDebug(false);
    }

    @Test
    public void trackerFollowsStateAndShowsDebugToast() {
        state("off");
        // Counted rather than assumed empty, as the shared instance keeps earlier events.
        int events = firebase.getEvents().size();
        Analytics.getInstance().trackClickOdd(1, "android-odds-comparison", 16, 2, "CZ");
        Analytics.getInstance().setPropertySettingsOrderBy("off-value");
        assertEquals(events, firebase.getEvents().size());

        state("on");
        DebugModeHolder.getInstance().setFirebaseAnalyticsDebug(true);
        Analytics.getInstance().trackClickOdd(1, "android-odds-comparison", 16, 2, "CZ");
        Analytics.getInstance().setPropertySettingsOrderBy("time");
        Bundle odd = lastEvent().second;
        assertEquals("CLICK_ODD", lastEvent().first);
        // Each argument lands in its own bundle field; joining them compares all five at once.
        assertEquals("1/android-odds-comparison/16/2/CZ", odd.getString("sport_id") + "/" + odd.getString("from") + "/"
                + odd.getString("bookmaker_id") + "/" + odd.getString("project_id") + "/" + odd.getString("geo_ip"));
        assertEquals("time", firebase.getUserProperties().get("sett_order_by"));

        // The debug toast isn't shown at once. After 500 ms on the main looper it holds both
        // entries split by a dashed line, the event first and the property last.
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        String toast = ShadowToast.getTextOfLatestToast();
        assertEquals(toast, 2, toast.split("\n--------------------\n").length);
        assertEquals(true, toast.startsWith("Type: CLICK_ODD\n") && toast.endsWith("Prop: sett_order_by: time"));
    }
}
