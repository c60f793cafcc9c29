package eu.ralravik.sharedlib.analytics;

/**
 * The analytics calls the app makes.
 */
public interface AnalyticsWrapper {

    /**
     * orderBy is sent as it is, null included.
     */
    void setPropertySettingsOrderBy(String orderBy);

    void setPropertySettingsOddsEnabled(boolean enabled);

    void setPropertySettingsNotificationAppEnabled(boolean enabled);

    /**
     * A switch on the settings screen was turned to value.
     */
    void trackClickSettings(AnalyticsEvent.Type type, boolean value);

    /**
     * A bookmaker's odds row was clicked.
     */
    void trackClickOdd(int sportId, String from, int bookmakerId, int projectId, String geoIp);
}
