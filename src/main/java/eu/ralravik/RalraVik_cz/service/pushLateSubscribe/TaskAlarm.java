package eu.ralravik.RalraVik_cz.service.pushLateSubscribe;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Alarm for event of later subscribing push channel previously unsubscribed because
 * of no internet connection. This class sets Alarm which is going to be triggered
 * with interval REPEAT_INTERVAL (1 minute at init).
 */
public class TaskAlarm {

    /**
     * 1000 * 60 * 1 = 60,000 ms.
     */
    private static final int REPEAT_INTERVAL = 1000 * 60 * 1; // 1 minute

    private Context context;
    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;

    /**
     * Registers an Alarm for subscribing push channel
     *
     * @param ctx context for PendingIntent
     */
    public static void registerService(Context ctx) {
        TaskAlarm imp = new TaskAlarm(ctx);
        // Any existing alarm is cancelled first, so repeated registration never stacks alarms. The
        // PendingIntent with request code 0 is the same one each time.
        imp.destroyAlarm();
        imp.createAlarm();
    }

    /**
     * Unregisters an Alarm for subscribing push channel (if created)
     *
     * @param ctx context for PendingIntent
     */
    public static void unregisterService(Context ctx) {
        new TaskAlarm(ctx).destroyAlarm();
    }

    private TaskAlarm(Context ctx) {
        // The application context is kept so this object holds no Activity.
        this.context = ctx.getApplicationContext();
        this.alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT reuses one PendingIntent per receiver. Create and cancel therefore
        // refer to the same alarm.
        alarmIntent = getPendingIntent();
    }

    private void createAlarm() {
        // The first firing is one interval from now, not immediately.
        alarmManager.setRepeating(
                AlarmManager.RTC,
                System.currentTimeMillis() + REPEAT_INTERVAL,
                REPEAT_INTERVAL,
                alarmIntent
        );
    }

    private void destroyAlarm() {
        alarmManager.cancel(alarmIntent);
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
