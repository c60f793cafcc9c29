package eu.ralravik.RalraVik_cz.push.notificationHandler;

import eu.ralravik.RalraVik_cz.lsid.User;
import eu.ralravik.javalib.push.notificationHandler.Manager;
import eu.ralravik.javalib.push.notificationHandler.NotificationConfig;

/**
 * A silent message telling that the user's data changed on the account server: the user's
 * callbacks hear onChange.
 */
public class UserDataUpdateHandler implements Manager.Handler {

    static final String TYPE = "userData";

    @Override
    public boolean handle(NotificationConfig config) {
        // Shows nothing and needs no text; any message of this type is taken, even one without
        // data.
        if (!TYPE.equals(config.getType())) {
            return false;
        }
        User.getInstance().onDataChanged();
        return true;
    }
}
