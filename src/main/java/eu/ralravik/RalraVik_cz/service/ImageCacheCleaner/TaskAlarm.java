/*
 * Schedules a daily broadcast to this package's OnAlarmReceiver through the system AlarmManager,
 * with the first firing set for 1:01 of the current day.
 */
package eu.ralravik.RalraVik_cz.service.ImageCacheCleaner;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class TaskAlarm {

    /**
     * Interval between alarm firings: one day.
     */
    private static final long REPEAT_INTERVAL = AlarmManager.INTERVAL_DAY;

    public static void registerService(Context context) {

        new TaskAlarm().createAlarm(context);
    }

    private void createAlarm(Context ctx) {
        AlarmManager alarm = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        PendingIntent intent = getPendingIntent(ctx);
        alarm.setRepeating(
                AlarmManager.RTC,
                getAlarmFirstTriggerTimeInMillis(),
                REPEAT_INTERVAL,
                intent);

    }

    private PendingIntent getPendingIntent(Context ctx) {
        // Request code 0 with FLAG_UPDATE_CURRENT yields an equal PendingIntent on every call, so
        // registering again replaces the earlier alarm instead of adding a second one.
        return PendingIntent.getBroadcast(ctx, 0,
                new Intent(ctx, OnAlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT);

    }

    private long getAlarmFirstTriggerTimeInMillis() {

        // set alarm to 1:01 AM
        Calendar calendar = Calendar.getInstance();
        // Only hour and minute are changed below, so seconds and milliseconds stay as now: at
        // 14:30:45.123 the result is 01:01:45.123 of today, a time already past, and AlarmManager
        // fires such an alarm right away.
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 1);
        calendar.set(Calendar.MINUTE, 1);

        return calendar.getTimeInMillis();
    }
}
