/*
 * Handles each firing of the one-minute alarm. While the network is down it only logs and leaves
 * the alarm running, so the check repeats. When the network is up it cancels the alarm, then waits
 * for the load controller to finish the given init features: success calls
 * PushFactory.enableChanged, and failure registers the alarm again.
 */
package eu.ralravik.RalraVik_cz.service.pushLateSubscribe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import eu.ralravik.RalraVik_cz.entryPoint.EntryPointManagerFactory;
import eu.ralravik.RalraVik_cz.logger.Kocka;
import eu.ralravik.RalraVik_cz.net.DownloadService;
import eu.ralravik.RalraVik_cz.push.PushFactory;
import eu.ralravik.javalib.entryPoint.Listener;
import eu.ralravik.javalib.log.Level;
import eu.ralravik.javalib.log.LogCallback;
import eu.ralravik.javalib.log.LogManager;

/**
 * Receiver for alarm which is set in TaskAlarm class. Receiver's onReceive
 * method is called after system alarm (in this case, AlarmManager) sends
 * broadcast with specific Intent declared in TaskAlarm.
 */
public class OnAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Check network
        if (DownloadService.isNetworkDown()) {
            Kocka.log(Level.INFO, new LogCallback() {
                @Override
                public void onEnabled(LogManager mng) {
                    mng.log("Can`t subscribe previously unsubscribed push channels (Network is down)");
                }
            });
        } else {
            // Cancelling before the asynchronous wait stops further firings while it is pending;
            // only the error path turns the alarm back on.
            TaskAlarm.unregisterService(context);
            Kocka.log(Level.INFO, new LogCallback() {
                @Override
                public void onEnabled(LogManager mng) {
                    mng.log("Try subscribe previously unsubscribed push channels (Network is up)");
                }
            });

            // try to configure push channel subscribing
            EntryPointManagerFactory.getEntryPointManager().getLoadController().waitFor(
                    new Listener() {
                        @Override
                        public void onReady() {
                            PushFactory.enableChanged();
                        }

                        @Override
                        public void onError(boolean permanent) {
                            // Runs for permanent and temporary errors alike; registerService
                            // cancels and recreates the alarm, so the next attempt comes one
                            // minute later. context is final so that it can be captured here.
                            TaskAlarm.registerService(context);
                        }
                    },
                    EntryPointManagerFactory.getMyGamesAndMyTeamsInitFeatures()
            );
        }
    }
}
