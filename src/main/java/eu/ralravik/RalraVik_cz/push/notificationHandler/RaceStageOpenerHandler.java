/*
 * Takes messages of type "raceStage" that carry a "stageId" data value; the base handler shows
 * them with an intent that opens the app's main screen with the message data as string extras.
 */
package eu.ralravik.RalraVik_cz.push.notificationHandler;

import android.content.Context;

import eu.ralravik.javalib.log.Logger;
import eu.ralravik.javalib.push.notificationHandler.NotificationConfig;
import eu.ralravik.javalib.push.notificationHandler.RequestIdGenerator;

/**
 * A notification that opens the race stage "stageId".
 */
public class RaceStageOpenerHandler extends AppOpenerHandler {

    static final String TYPE = "raceStage";
    static final String STAGE_ID = "stageId";

    public RaceStageOpenerHandler(Context context, NotificationExecutorImpl notificationExecutor,
            RequestIdGenerator requestIdGenerator, Logger logger) {
        super(context, notificationExecutor, requestIdGenerator, logger);
    }

    @Override
    protected boolean accepts(NotificationConfig config) {
        // Both checks must pass: a "raceStage" message without stageId makes handle return false
        // and shows nothing.
        return isOfType(config, TYPE, STAGE_ID);
    }
}
