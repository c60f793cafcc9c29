/*
 * Implements every tracker hook as a no-op, so callers can report unconditionally while analytics
 * is off.
 */
package eu.ralravik.RalraVik_cz;

import android.content.Context;

public class AnalyticsTrackerDisabled implements AnalyticsTracker {

    @Override
    public void trackAppStart(Context context) {
        // do nothing
    }

    @Override
    public void trackFragmentView(String fragmentName) {
        // do nothing
    }

    @Override
    public void trackSportChange(int sportId) {
        // do nothing
    }
}
