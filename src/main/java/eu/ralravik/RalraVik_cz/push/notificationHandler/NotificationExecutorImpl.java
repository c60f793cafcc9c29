package eu.ralravik.RalraVik_cz.push.notificationHandler;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import eu.ralravik.RalraVik_cz.EventListActivity;
import eu.ralravik.RalraVik_cz.utils.settings.Settings;
import eu.ralravik.javalib.push.notificationHandler.NotificationConfig;

import java.util.Map;

/**
 * Shows a notification with the message's title and text that starts the given intent when
 * tapped. The request id is both the notification id and the pending intent's request code.
 * It plays the notification sound saved in Settings, if any.
 */
public class NotificationExecutorImpl {

    static final String CHANNEL_ID = "push";

    private final Context context;

    public NotificationExecutorImpl(Context context) {
        this.context = context;
    }

    public void show(int requestId, NotificationConfig config, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        String sound = Settings.getString(Settings.Keys.NOTIFICATION_SOUND);
        // The channel id is "push" plus the saved sound URI, or "push" alone when there is none;
        // every channel shows the name "push".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel keeps the sound it was made with, so each saved sound has a channel of its own.
            NotificationChannel channel = new NotificationChannel(sound == null ? CHANNEL_ID : CHANNEL_ID + sound, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT);
            if (sound != null) {
                channel.setSound(Uri.parse(sound), Notification.AUDIO_ATTRIBUTES_DEFAULT);
            }
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(context, channel.getId());
        } else {
            // Before Android O the sound is set on each notification, as there are no channels.
            builder = new Notification.Builder(context);
            if (sound != null) {
                builder.setSound(Uri.parse(sound));
            }
        }
        // With UPDATE_CURRENT, a pending intent already made under this request code takes this
        // intent's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // A small icon is required; a notification without one is rejected.
        builder.setSmallIcon(android.R.drawable.stat_notify_more)
                .setContentTitle(config.getTitle())
                .setContentText(config.getMessage())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // A notification already shown under this id is replaced.
        manager.notify(requestId, builder.build());
    }

    /**
     * Intent that opens the app's main screen with the message's data as string extras.
     */
    public static Intent makeAppIntent(Context context, NotificationConfig config) {
        Intent intent = new Intent(context, EventListActivity.class);
        // NEW_TASK lets the intent start from a context outside an activity; CLEAR_TOP closes any
        // activities above an open main screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Every data field becomes a string extra, so handlers using this intent pass their ids on
        // this way.
        for (Map.Entry<String, String> entry : config.getData().entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        return intent;
    }
}
