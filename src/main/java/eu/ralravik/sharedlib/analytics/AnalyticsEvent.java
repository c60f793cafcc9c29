/*
 * The type is fixed when the event is made, while putInfo fills the string infos in a chain before
 * the event goes to a tracker.
 */
package eu.ralravik.sharedlib.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * One analytics event: its type and the infos sent with it.
 */
public class AnalyticsEvent {

    public enum Type {
        SETT_ODD,
        SETT_NOTIFICATION,
        CLICK_ODD
    }

    private final Type eventType;
    private final Map<String, String> eventInfos = new HashMap<>();

    public AnalyticsEvent(Type eventType) {
        this.eventType = eventType;
    }

    /**
     * Returns this so calls can be chained; putting a key again replaces its earlier value.
     */
    public AnalyticsEvent putInfo(String key, String value) {
        eventInfos.put(key, value);
        return this;
    }

    public Type getEventType() {
        return eventType;
    }

    /**
     * Returns the event's own map rather than a copy, so changes made through it show in the
     * event.
     */
    public Map<String, String> getEventInfos() {
        return eventInfos;
    }
}
