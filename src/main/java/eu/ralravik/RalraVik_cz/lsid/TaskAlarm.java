/*
 * Schedules a one-shot alarm that fires OnAlarmReceiver one minute later. The receiver calls
 * registerService again on failure, so retries form a chain until a resend is attempted.
 */
package eu.ralravik.RalraVik_cz.lsid;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import eu.ralravik.RalraVik_cz.logger.Kocka;
import eu.ralravik.javalib.log.Level;
import eu.ralravik.javalib.log.LogCallback;
import eu.ralravik.javalib.log.LogManager;

public class TaskAlarm {

    static final int REPEAT_INTERVAL = 60000; //millisecond

    public static void registerService(Context context){
        TaskAlarm taskAlarm = new TaskAlarm();
        taskAlarm.createAlarm(context);
    }

    private void createAlarm(Context context){
        AlarmManager am =(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pi = getPendingIntent(context);
        // An RTC alarm does not wake the device. Registered at time t, it fires at t + 60000 ms or
        // when the device is next awake.
        am.set(AlarmManager.RTC,System.currentTimeMillis() + REPEAT_INTERVAL, pi);
        Kocka.log(Level.DEBUG, new LogCallback() {
            @Override
            public void onEnabled(LogManager logManager) {
                logManager.log("Register ResendImportantRequests alarm");
            }
        });
    }

    private PendingIntent getPendingIntent(Context context){
        Intent i = new Intent(context,OnAlarmReceiver.class);
        // Request code 0 and FLAG_UPDATE_CURRENT give the same PendingIntent on each call, so a
        // new registration replaces the pending alarm instead of adding another.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        return pi;
    }
}
