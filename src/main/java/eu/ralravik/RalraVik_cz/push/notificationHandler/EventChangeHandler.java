package eu.ralravik.RalraVik_cz.push.notificationHandler;

import android.content.Context;

import eu.ralravik.javalib.log.Logger;
import eu.ralravik.javalib.push.notificationHandler.NotificationConfig;
import eu.ralravik.javalib.push.notificationHandler.RequestIdGenerator;

/**
 * A notification of a change in an event (a goal, the start, the result) that opens the event
 * "eventId".
 */
public class EventChangeHandler extends AppOpenerHandler {

    static final String TYPE = "event";
    static final String EVENT_ID = "eventId";

    public EventChangeHandler(Context context, NotificationExecutorImpl notificationExecutor,
            RequestIdGenerator requestIdGenerator, Logger logger) {
        super(context, notificationExecutor, requestIdGenerator, logger);
    }

    /**
     * Only "event" messages with an eventId; the base intent carries eventId among the data
     * extras.
     */
    @Override
    protected boolean accepts(NotificationConfig config) {
        return isOfType(config, TYPE, EVENT_ID);
    }
}
