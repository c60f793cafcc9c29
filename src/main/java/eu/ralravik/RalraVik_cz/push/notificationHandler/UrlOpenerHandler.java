package eu.ralravik.RalraVik_cz.push.notificationHandler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import eu.ralravik.javalib.log.Level;
import eu.ralravik.javalib.log.LogCallback;
import eu.ralravik.javalib.log.LogManager;
import eu.ralravik.javalib.log.Logger;
import eu.ralravik.javalib.push.notificationHandler.Manager;
import eu.ralravik.javalib.push.notificationHandler.NotificationConfig;
import eu.ralravik.javalib.push.notificationHandler.RequestIdGenerator;

/**
 * A notification that opens the message's "url" in the browser.
 */
public class UrlOpenerHandler implements Manager.Handler {

    static final String TYPE = "url";
    static final String URL = "url";

    private final NotificationExecutorImpl notificationExecutor;
    private final RequestIdGenerator requestIdGenerator;
    private final Logger logger;

    public UrlOpenerHandler(Context context, NotificationExecutorImpl notificationExecutor,
            RequestIdGenerator requestIdGenerator, Logger logger) {
        this.notificationExecutor = notificationExecutor;
        this.requestIdGenerator = requestIdGenerator;
        this.logger = logger;
    }

    @Override
    public boolean handle(final NotificationConfig config) {
        if (!TYPE.equals(config.getType()) || config.get(URL) == null) {
            return false;
        }
        notificationExecutor.show(requestIdGenerator.next(), config, new Intent(Intent.ACTION_VIEW, Uri.parse(config.get(URL))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        logger.log(Level.INFO, new LogCallback() {
            @Override
            public void onEnabled(LogManager logManager) {
                logManager.log("Push notification shown: " + config.getType());
            }
        });
        return true;
    }
}
