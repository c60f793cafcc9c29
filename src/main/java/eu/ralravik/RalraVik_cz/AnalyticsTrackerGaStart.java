/*
 * Reports only the app start. trackAppStart creates a tracker from the configured code, enables
 * exception reporting and sends one screen view named AppStart, while the fragment and sport hooks
 * do nothing.
 */
package eu.ralravik.RalraVik_cz;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;

public class AnalyticsTrackerGaStart implements AnalyticsTracker{

    private Tracker tracker;

    @Override
    public void trackAppStart(Context context) {
        // Obtain the shared Tracker instance.
        GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(context);
        tracker = googleAnalytics.newTracker(Config.get(Keys.GA_CODE));
        tracker.enableExceptionReporting(true);
        // Automatic activity tracking stays off here, so this hit is the only screen view this
        // tracker sends.
        tracker.setScreenName("AppStart");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void trackFragmentView(String fragmentName) {
        // empty
    }

    @Override
    public void trackSportChange(int sportId) {
        // empty
    }
}
