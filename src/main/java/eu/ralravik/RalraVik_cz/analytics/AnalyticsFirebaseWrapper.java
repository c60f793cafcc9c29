package eu.ralravik.RalraVik_cz.analytics;

import android.os.Bundle;

/**
 * What AnalyticsTrackerFirebase needs of Firebase analytics.
 */
public interface AnalyticsFirebaseWrapper {

    /**
     * Kept behind this interface so the tracker never calls Firebase itself.
     */
    void logEvent(String eventType, Bundle eventData);

    void setUserProperty(String name, String value);
}
