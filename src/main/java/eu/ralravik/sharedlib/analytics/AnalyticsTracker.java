package eu.ralravik.sharedlib.analytics;

/**
 * Where analytics events and user properties are sent.
 */
public interface AnalyticsTracker {

    void track(AnalyticsEvent event);

    void setProperty(String key, String value);
}
