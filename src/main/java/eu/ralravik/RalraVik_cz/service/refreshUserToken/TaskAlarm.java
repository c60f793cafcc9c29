/*
 * Schedules a broadcast to this package's OnAlarmReceiver every two hours, with the first one two
 * hours after registration.
 */
package eu.ralravik.RalraVik_cz.service.refreshUserToken;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Alarm for refreshing user token for push server.
 *
 */

public class TaskAlarm {

    /**
     * 2 × 60 × 60 × 1000 = 7,200,000 ms, well within int range, and widened to long when passed to
     * setRepeating.
     */
    private static final int REPEAT_INTERVAL = 2 * 60 * 60 * 1000;

    private Context context;
    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;

    /**
     * Nothing is cancelled first: the PendingIntent is equal on every call, and AlarmManager
     * replaces an alarm already set for it.
     */
    public static void registerService(Context ctx) {
        TaskAlarm imp = new TaskAlarm(ctx);
        imp.createAlarm();
    }

    /**
     * getPendingIntent reads the context field, so that field is assigned first, and it holds the
     * application context rather than the caller's.
     */
    private TaskAlarm(Context ctx) {
        this.context = ctx.getApplicationContext();
        this.alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        alarmIntent = getPendingIntent();
    }

    private void createAlarm() {
        alarmManager.setRepeating(
                AlarmManager.RTC,
                System.currentTimeMillis() + REPEAT_INTERVAL,
                REPEAT_INTERVAL,
                alarmIntent
        );
    }

    private PendingIntent getPendingIntent() {
        final Intent intent = new Intent(context, OnAlarmReceiver.class);
        return PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
    }
}
