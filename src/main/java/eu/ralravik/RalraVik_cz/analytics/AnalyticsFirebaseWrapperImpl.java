/*
 * Forwards event logging and user properties unchanged to the FirebaseAnalytics instance given at
 * construction, so callers can depend on the AnalyticsFirebaseWrapper interface rather than on the
 * Firebase class itself.
 */
package eu.ralravik.RalraVik_cz.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

class AnalyticsFirebaseWrapperImpl implements AnalyticsFirebaseWrapper {
    private final FirebaseAnalytics firebaseAnalytics;

    public AnalyticsFirebaseWrapperImpl(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void logEvent(String eventType, Bundle eventData) {
        firebaseAnalytics.logEvent(eventType, eventData);
    }

    @Override
    public void setUserProperty(String name, String value) {
        firebaseAnalytics.setUserProperty(name, value);
    }
}
