package eu.ralravik.RalraVik_cz.push.notificationHandler;

import android.content.Context;
import android.content.Intent;

import eu.ralravik.javalib.log.Level;
import eu.ralravik.javalib.log.LogCallback;
import eu.ralravik.javalib.log.LogManager;
import eu.ralravik.javalib.log.Logger;
import eu.ralravik.javalib.push.notificationHandler.Manager;
import eu.ralravik.javalib.push.notificationHandler.NotificationConfig;
import eu.ralravik.javalib.push.notificationHandler.RequestIdGenerator;

/**
 * Last handler: any message with a text that no other handler took becomes a notification that
 * opens the app. The handlers of the other kinds extend it with the messages they take and the
 * screen they open.
 */
public class AppOpenerHandler implements Manager.Handler {

    private final Context context;
    private final NotificationExecutorImpl notificationExecutor;
    private final RequestIdGenerator requestIdGenerator;
    private final Logger logger;

    public AppOpenerHandler(Context context, NotificationExecutorImpl notificationExecutor,
            RequestIdGenerator requestIdGenerator, Logger logger) {
        this.context = context;
        this.notificationExecutor = notificationExecutor;
        this.requestIdGenerator = requestIdGenerator;
        this.logger = logger;
    }

    /**
     * Any message with a text, whatever its type. Subclasses replace this test rather than add to
     * it, so they do not require a text.
     */
    protected boolean accepts(NotificationConfig config) {
        return config.getMessage() != null;
    }

    /**
     * True when the message is of the given kind and carries the given data key.
     */
    static boolean isOfType(NotificationConfig config, String type, String key) {
        // The constant is the receiver, so a message with no type gives false.
        return type.equals(config.getType()) && config.get(key) != null;
    }

    protected Intent makeIntent(NotificationConfig config) {
        return NotificationExecutorImpl.makeAppIntent(context, config);
    }

    @Override
    public boolean handle(final NotificationConfig config) {
        if (!accepts(config)) {
            return false;
        }
        // The request id is both the notification id and the pending intent's request code, so
        // messages sharing an id replace each other.
        notificationExecutor.show(requestIdGenerator.next(), config, makeIntent(config));
        logger.log(Level.INFO, new LogCallback() {
            @Override
            public void onEnabled(LogManager logManager) {
                logManager.log("Push notification shown: " + config.getType());
            }
        });
        return true;
    }
}
