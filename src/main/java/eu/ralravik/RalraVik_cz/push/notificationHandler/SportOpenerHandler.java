/*
 * Takes "sport" messages with a "sportId" value and opens the main-screen intent with the sport id
 * added as an int extra.
 */
package eu.ralravik.RalraVik_cz.push.notificationHandler;

import android.content.Context;
import android.content.Intent;

import eu.ralravik.RalraVik_cz.SportActivity;
import eu.ralravik.javalib.log.Logger;
import eu.ralravik.javalib.push.notificationHandler.NotificationConfig;
import eu.ralravik.javalib.push.notificationHandler.RequestIdGenerator;
import eu.ralravik.sharedlib.utils.NumberUtils;

/**
 * A notification that opens the sport "sportId" (as the int ARG_SPORT_ID the screen reads; -1, no
 * sport, when it is not a number).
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

    @Override
    protected Intent makeIntent(NotificationConfig config) {
        // The string id is parsed with -1 as fallback, so "12" gives 12 and "abc" gives -1; the
        // string copy of sportId stays in the extras too, because the base intent has already
        // added all data entries.
        return super.makeIntent(config).putExtra(SportActivity.ARG_SPORT_ID, NumberUtils.parseIntSafe(config.get(SPORT_ID), -1));
    }
}
