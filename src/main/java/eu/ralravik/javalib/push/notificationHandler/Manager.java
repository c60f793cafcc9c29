package eu.ralravik.javalib.push.notificationHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives each received notification to the first handler, in the order they were added, that takes
 * it.
 */
public class Manager {

    public interface Handler {

        /**
         * Returns true when this handler took the notification, so no later handler sees it.
         */
        boolean handle(NotificationConfig config);
    }

    private final List<Handler> handlers;

    Manager(List<Handler> handlers) {
        // Copied, so handlers added to the builder after build() never reach this manager.
        this.handlers = new ArrayList<>(handlers);
    }

    /**
     * Returns false when no handler took the notification.
     */
    public boolean handle(NotificationConfig config) {
        // Order matters: a handler placed early that takes everything hides every later one.
        for (Handler handler : handlers) {
            if (handler.handle(config)) {
                return true;
            }
        }
        return false;
    }
}
