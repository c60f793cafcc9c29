package eu.ralravik.RalraVik_cz.push.notificationHandler;

import android.content.Context;

import eu.ralravik.javalib.log.Logger;
import eu.ralravik.javalib.push.notificationHandler.NotificationConfig;
import eu.ralravik.javalib.push.notificationHandler.RequestIdGenerator;

/**
 * A notification that opens the sport "sportId".
 */
public class SportOpenerHandler extends AppOpenerHandler {

    static final String TYPE = "sport";
    static final String SPORT_ID = "sportId";

    public SportOpenerHandler(Context context, NotificationExecutorImpl notificationExecutor,
            RequestIdGenerator requestIdGenerator, Logger logger) {
        super(context, notificationExecutor, requestIdGenerator, logger);
    }

    @Override
    protected boolean accepts(NotificationConfig config) {
        return isOfType(config, TYPE, SPORT_ID);
    }
}
