/*
 * Defines the hooks for reporting app start, fragment views and sport changes.
 */
package eu.ralravik.RalraVik_cz;

import android.content.Context;

public interface AnalyticsTracker {

    void trackAppStart(Context context);

    void trackFragmentView(String fragmentName);

    void trackSportChange(int sportId);
}
