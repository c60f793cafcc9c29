/*
 * Each app call becomes exactly one tracker call: settings states are sent as user properties
 * under fixed keys, and clicks are sent as events whose infos are all strings. Booleans are sent
 * as "1" or "0" and ints as their decimal text, so the tracker only ever gets strings.
 */
package eu.ralravik.sharedlib.analytics;

/**
 * Turns the app's analytics calls into events and user properties for one tracker.
 */
public class AnalyticsWrapperImpl implements AnalyticsWrapper {

    static final String PROPERTY_SETTINGS_ORDER_BY = "sett_order_by";
    static final String PROPERTY_SETTINGS_ODDS = "sett_odds";
    static final String PROPERTY_SETTINGS_NOTIFICATION_APP = "sett_notification_app";
    private static final String ENABLED = "1";
    private static final String DISABLED = "0";

    private final AnalyticsTracker tracker;

    public AnalyticsWrapperImpl(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void setPropertySettingsOrderBy(String orderBy) {
        tracker.setProperty(PROPERTY_SETTINGS_ORDER_BY, orderBy);
    }

    @Override
    public void setPropertySettingsOddsEnabled(boolean enabled) {
        tracker.setProperty(PROPERTY_SETTINGS_ODDS, toValue(enabled));
    }

    @Override
    public void setPropertySettingsNotificationAppEnabled(boolean enabled) {
        tracker.setProperty(PROPERTY_SETTINGS_NOTIFICATION_APP, toValue(enabled));
    }

    @Override
    public void trackClickSettings(AnalyticsEvent.Type type, boolean value) {
        // The event type comes from the caller, so this one method serves every settings switch;
        // for example, SETT_ODD with true sends infos {value=1}.
        tracker.track(new AnalyticsEvent(type).putInfo("value", toValue(value)));
    }

    @Override
    public void trackClickOdd(int sportId, String from, int bookmakerId, int projectId, String geoIp) {
        // sportId 2 is sent as "2"; from and geoIp go in as given, so a null stays null in the
        // event's infos.
        tracker.track(new AnalyticsEvent(AnalyticsEvent.Type.CLICK_ODD)
                .putInfo("sport_id", String.valueOf(sportId))
                .putInfo("from", from)
                .putInfo("bookmaker_id", String.valueOf(bookmakerId))
                .putInfo("project_id", String.valueOf(projectId))
                .putInfo("geo_ip", geoIp));
    }

    /**
     * Used for both properties and event infos, so a boolean has the same form everywhere it is
     * sent.
     */
    private static String toValue(boolean enabled) {
        return enabled ? ENABLED : DISABLED;
    }
}
