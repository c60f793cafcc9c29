/*
 * Accepts "tournament" messages carrying "tournamentId" and keeps the base intent, so the main
 * screen opens with the message data, tournamentId included, as string extras.
 */
package eu.ralravik.RalraVik_cz.push.notificationHandler;

import android.content.Context;

import eu.ralravik.javalib.log.Logger;
import eu.ralravik.javalib.push.notificationHandler.NotificationConfig;
import eu.ralravik.javalib.push.notificationHandler.RequestIdGenerator;

/**
 * A notification that opens the page of the tournament "tournamentId".
 */
public class TournamentPageOpenerHandler extends AppOpenerHandler {

    static final String TYPE = "tournament";
    static final String TOURNAMENT_ID = "tournamentId";

    public TournamentPageOpenerHandler(Context context, NotificationExecutorImpl notificationExecutor,
            RequestIdGenerator requestIdGenerator, Logger logger) {
        super(context, notificationExecutor, requestIdGenerator, logger);
    }

    @Override
    protected boolean accepts(NotificationConfig config) {
        // Both checks must pass: a "tournament" message without tournamentId makes handle return
        // false and shows nothing.
        return isOfType(config, TYPE, TOURNAMENT_ID);
    }
}
