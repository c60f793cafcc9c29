package eu.ralravik.RalraVik_cz;

import android.content.Context;

import com.google.android.gms.analytics.a_2;
import com.google.android.gms.analytics.b_2;
import com.google.android.gms.analytics.d;

import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;

/**
 * Reports only a single "AppStart" screen view; fragment and sport changes are ignored.
 */
public class AnalyticsTrackerGaStart implements AnalyticsTracker{

    private d tracker;

    @Override
    public void trackAppStart(Context context) {
        // Obtain the shared Tracker instance.
        a_2 googleAnalytics = a_2.a(context);
        // Each call builds a fresh tracker and sends another AppStart hit, so call once per start.
        tracker = googleAnalytics.a(Config.get(Keys.GA_CODE));
        tracker.b(true);
        tracker.a("AppStart");
        tracker.a(new b_2.c().a());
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
