package eu.ralravik.RalraVik_cz.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the push messages and hands each one to the notification manager.
 */
public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intent.getExtras is null for a message without extras; it is passed on as it is.
        NotificationManagerFactory.makeManager().handle(NotificationManagerFactory.makeConfig(intent.getExtras()));
    }
}
