/*
 * Checks how the configured Google Analytics state picks a tracker. Each test swaps the
 * GOOGLE_ANALYTICS_STATE resolver for one that returns a chosen string, asks GoogleAnalyticsStatus
 * for the actual tracker, drives it, and inspects the hits recorded by the shared GoogleAnalytics
 * instance. Hits are counted from before each drive, so earlier hits, including the app's own
 * start hit, don't skew the counts. The after-method clears any forced state and puts back the
 * default resolver, so one test's state doesn't reach the next.
 */
package eu.ralravik.RalraVik_cz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import eu.ralravik.RalraVik_cz.config.ConfigValueResolver;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.sportList.Sport;
import eu.ralravik.RalraVik_cz.sportList.Sports;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoogleAnalyticsStatusTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Singleton whose getHits list keeps growing across calls; use() slices it instead of clearing
     * it.
     */
    private final com.google.android.gms.analytics.GoogleAnalytics googleAnalytics = com.google.android.gms.analytics.GoogleAnalytics.getInstance(context);

    private static AnalyticsTracker tracker(final String state) {
        // The state is read as a string, so only getString matters; the other getters return null
        // or zero.
        Keys.GOOGLE_ANALYTICS_STATE.setConfigValueResolver(new ConfigValueResolver() {
            public Boolean getBool() { return null; }
            public String getString() { return state; }
            public int getInt() { return 0; }
            public <T> Map<String, T> getMap(Class<T> clazz) { return null; }
            public List<String> getList() { return null; }
        });
        return GoogleAnalyticsStatus.getActualTracker();
    }

    /** Runs a start, a screen and a sport change through the tracker; returns the hits sent. */
    private List<Map<String, String>> use(AnalyticsTracker tracker, int sportId) {
        // Remembering the count before the drive lets the returned subList hold only this call's
        // hits. For example, 5 earlier hits and 2 new ones give subList(5, 7).
        int sent = googleAnalytics.getHits().size();
        tracker.trackAppStart(context);
        tracker.trackFragmentView("Settings");
        tracker.trackSportChange(sportId);
        List<Map<String, String>> hits = googleAnalytics.getHits();
        return hits.subList(sent, hits.size());
    }

    @After
    public void restore() {
        GoogleAnalyticsStatus.forceActualState(null);
        Keys.GOOGLE_ANALYTICS_STATE.setConfigValueResolver(Keys.GOOGLE_ANALYTICS_STATE.getDefaultConfigValueResolver());
    }

    @Test
    public void allSendsScreenViewsAndSportChanges() {
        Sport sport = Sports.getDefaultSport();
        List<Map<String, String>> hits = use(tracker("ALL"), sport.getId());
        // Under ALL, trackAppStart adds no hit here, so only the screen view and the sport event
        // arrive, in that order.
        assertEquals(2, hits.size());
        assertEquals("screenview", hits.get(0).get("&t"));
        assertEquals("Settings", hits.get(0).get("&cd"));
        assertEquals("Sport", hits.get(1).get("&ec"));
        // The action joins the id and the name with US formatting; id 1 gives "1, " followed by
        // the sport's name.
        assertEquals(String.format(Locale.US, "%d, %s", sport.getId(), sport.getName()), hits.get(1).get("&ea"));
    }

    @Test
    public void stateRules() {
        List<Map<String, String>> started = googleAnalytics.getHits();
        // Before any drive, the newest hit is the app's own start screen.
        assertEquals("AppStart", started.get(started.size() - 1).get("&cd")); // the App's start
        // Under "start", only trackAppStart of the three calls reports, as screen name AppStart.
        List<Map<String, String>> hits = use(tracker("start"), 1);
        assertEquals(1, hits.size());
        assertEquals("AppStart", hits.get(0).get("&cd"));
        assertEquals(0, use(tracker("off"), 1).size());
        // Unknown and null values both fall back to the very same START tracker instance as the
        // enum's.
        assertSame(GoogleAnalyticsStatus.State.START.getAnalyticsTracker(), tracker("unknown"));
        assertSame(GoogleAnalyticsStatus.State.START.getAnalyticsTracker(), tracker(null));
        // A forced state wins over config: with OFF forced, "all" still yields OFF's tracker until
        // restore clears it.
        GoogleAnalyticsStatus.forceActualState(GoogleAnalyticsStatus.State.OFF);
        assertSame(GoogleAnalyticsStatus.State.OFF.getAnalyticsTracker(), tracker("all"));
    }
}
