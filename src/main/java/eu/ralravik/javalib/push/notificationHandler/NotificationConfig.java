package eu.ralravik.javalib.push.notificationHandler;

import java.util.Collections;
import java.util.Map;

/**
 * One received push message: its type, the texts to show and its data flattened to strings.
 */
public class NotificationConfig {

    private final String type;
    private final String title;
    private final String message;
    private final Map<String, String> data;

    public NotificationConfig(String type, String title, String message, Map<String, String> data) {
        this.type = type;
        this.title = title;
        this.message = message;
        // A read-only view, not a copy: later changes to the caller's map still show through. A
        // null map fails here.
        this.data = Collections.unmodifiableMap(data);
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null when the message has no such value.
     */
    public String get(String key) {
        return data.get(key);
    }

    /**
     * Callers cannot put into the returned map.
     */
    public Map<String, String> getData() {
        return data;
    }
}
