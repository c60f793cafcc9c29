/*
 * Reports everything to a Google Analytics tracker. trackAppStart must run first, because it
 * creates the tracker from the configured code and enables exception reporting and automatic
 * activity tracking. After that, each fragment view is sent as a screen-view hit and each sport
 * change as an event.
 */
package eu.ralravik.RalraVik_cz;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.sportList.Sports;

import java.util.Locale;

public class AnalyticsTrackerGaAll implements AnalyticsTracker {

    private Tracker tracker;

    @Override
    public void trackAppStart(Context context) {
        // Obtain the shared Tracker instance.
        GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(context);
        tracker = googleAnalytics.newTracker(Config.get(Keys.GA_CODE));
        tracker.enableExceptionReporting(true);
        tracker.enableAutoActivityTracking(true);
    }

    @Override
    public void trackFragmentView(String fragmentName) {
        // Calls made before trackAppStart find no tracker and are dropped silently.
        if (tracker != null) {
            // Tracking a fragment view
            tracker.setScreenName(fragmentName);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    /**
     * The event action joins id and sport name: id 3 gives "3, " plus Sports.getById(3).getName(),
     * and Locale.US keeps the digits in Latin form.
     */
    @Override
    public void trackSportChange(int sportId) {
        if (tracker != null) {
            // Tracking changing of a sport
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Sport")
                    .setAction(String.format(Locale.US, "%d, %s", sportId, Sports.getById(sportId).getName()))
                    .build());
        }
    }
}
