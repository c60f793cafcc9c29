package eu.ralravik.RalraVik_cz;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;

/**
 * Reports only a single "AppStart" screen view; fragment and sport changes are ignored.
 */
public class AnalyticsTrackerGaStart implements AnalyticsTracker{

    private Tracker tracker;

    @Override
    public void trackAppStart(Context context) {
        // Obtain the shared Tracker instance.
        GoogleAnalytics googleAnalytics = GoogleAnalytics.a(context);
        // Each call builds a fresh tracker and sends another AppStart hit, so call once per start.
        tracker = googleAnalytics.a(Config.get(Keys.GA_CODE));
        tracker.b(true);
        tracker.a("AppStart");
        tracker.a(new HitBuilders.ScreenViewBuilder().a());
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
