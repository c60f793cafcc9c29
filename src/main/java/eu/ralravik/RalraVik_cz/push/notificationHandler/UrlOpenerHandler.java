/*
 * Accepts "url" messages with a "url" data value; unlike the other handlers here, a tap opens that
 * address with a view intent instead of the app's main screen.
 */
package eu.ralravik.RalraVik_cz.push.notificationHandler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import eu.ralravik.javalib.log.Logger;
import eu.ralravik.javalib.push.notificationHandler.NotificationConfig;
import eu.ralravik.javalib.push.notificationHandler.RequestIdGenerator;

/**
 * A notification that opens the message's "url" in the browser.
 */
public class UrlOpenerHandler extends AppOpenerHandler {

    static final String TYPE = "url";
    /**
     * The same string serves as both the message type and its data key.
     */
    static final String URL = "url";

    public UrlOpenerHandler(Context context, NotificationExecutorImpl notificationExecutor,
            RequestIdGenerator requestIdGenerator, Logger logger) {
        super(context, notificationExecutor, requestIdGenerator, logger);
    }

    @Override
    protected boolean accepts(NotificationConfig config) {
        return isOfType(config, TYPE, URL);
    }

    @Override
    protected Intent makeIntent(NotificationConfig config) {
        // Accepts has already checked that the url is non-null, so Uri.parse always gets a string;
        // its content is not checked further.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(config.get(URL))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
