/*
 * Supplies one shared analytics wrapper that routes events through a Firebase-backed tracker.
 */
package eu.ralravik.RalraVik_cz.analytics;

import eu.ralravik.RalraVik_cz.App;
import eu.ralravik.sharedlib.analytics.AnalyticsWrapper;
import eu.ralravik.sharedlib.analytics.AnalyticsWrapperImpl;

public class Analytics {
    public static AnalyticsWrapper getInstance() {
        return InstanceThreadSafeHolder.INSTANCE;
    }

    /**
     * The JVM initialises this holder only on the first getInstance call, so the wrapper chain is
     * built once, lazily, and without explicit locking.
     */
    private static class InstanceThreadSafeHolder {
        private static final AnalyticsWrapper INSTANCE =
                new AnalyticsWrapperImpl(
                        new AnalyticsTrackerFirebase(
                                new AnalyticsFirebaseWrapperImpl(
                                        App.getAnalyticsFirebase()
                                )
                        )
                );
    }
}
