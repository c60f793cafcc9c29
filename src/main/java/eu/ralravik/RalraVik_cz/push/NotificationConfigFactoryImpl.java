/*
 * Turns the extras of a push message into a notification config by reading four string extras and
 * handing the data string to the JSON factory to become a map.
 */
package eu.ralravik.RalraVik_cz.push;

import android.os.Bundle;

import eu.ralravik.javalib.dependency.json.JSONToHashMapFactory;
import eu.ralravik.javalib.push.notificationHandler.NotificationConfig;

/**
 * Reads the push extras "type", "title", "message" and "data" (a JSON object, flattened to its
 * string values).
 */
class NotificationConfigFactoryImpl implements NotificationConfigFactory {

    static final String TYPE = "type";
    static final String TITLE = "title";
    static final String MESSAGE = "message";
    static final String DATA = "data";

    private final JSONToHashMapFactory jsonToHashMapFactory;

    NotificationConfigFactoryImpl(JSONToHashMapFactory jsonToHashMapFactory) {
        this.jsonToHashMapFactory = jsonToHashMapFactory;
    }

    @Override
    public NotificationConfig make(Bundle extras) {
        // A missing bundle is read as empty, so each getString returns null instead of the call
        // failing on null extras.
        if (extras == null) {
            extras = Bundle.EMPTY;
        }
        // When the data extra is absent, the null string goes to the JSON factory as is.
        return new NotificationConfig(
                extras.getString(TYPE),
                extras.getString(TITLE),
                extras.getString(MESSAGE),
                jsonToHashMapFactory.make(extras.getString(DATA))
        );
    }
}
