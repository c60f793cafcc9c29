package eu.ralravik.RalraVik_cz.push.notificationHandler;

import android.content.Context;

import eu.ralravik.javalib.log.Level;
import eu.ralravik.javalib.log.LogCallback;
import eu.ralravik.javalib.log.LogManager;
import eu.ralravik.javalib.log.Logger;
import eu.ralravik.javalib.push.notificationHandler.Manager;
import eu.ralravik.javalib.push.notificationHandler.NotificationConfig;
import eu.ralravik.javalib.push.notificationHandler.RequestIdGenerator;

/**
 * A notification that opens the sport "sportId".
 */
public class SportOpenerHandler implements Manager.Handler {

    static final String TYPE = "sport";
    static final String SPORT_ID = "sportId";

    private final Context context;
    private final NotificationExecutorImpl notificationExecutor;
    private final RequestIdGenerator requestIdGenerator;
    private final Logger logger;

    public SportOpenerHandler(Context context, NotificationExecutorImpl notificationExecutor,
            RequestIdGenerator requestIdGenerator, Logger logger) {
        this.context = context;
        this.notificationExecutor = notificationExecutor;
        this.requestIdGenerator = requestIdGenerator;
        this.logger = logger;
    }

    @Override
    public boolean handle(final NotificationConfig config) {
        if (!TYPE.equals(config.getType()) || config.get(SPORT_ID) == null) {
            return false;
        }
        notificationExecutor.show(requestIdGenerator.next(), config, NotificationExecutorImpl.makeAppIntent(context, config));
        logger.log(Level.INFO, new LogCallback() {
            @Override
            public void onEnabled(LogManager logManager) {
                logManager.log("Push notification shown: " + config.getType());
            }
        });
        return true;
    }
}
