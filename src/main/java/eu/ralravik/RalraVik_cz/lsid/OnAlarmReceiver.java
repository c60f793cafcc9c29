/*
 * Handles the alarm set by TaskAlarm and retries sending important LSID requests. When the network
 * is down, it logs and arms the alarm again. Otherwise it waits for the entry point's load
 * controller to be ready with the listed features and then resends through Net. A load error arms
 * the alarm again, so retries repeat until a resend is attempted.
 */
package eu.ralravik.RalraVik_cz.lsid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import eu.ralravik.RalraVik_cz.App;
import eu.ralravik.RalraVik_cz.entryPoint.EntryPointManagerFactory;
import eu.ralravik.RalraVik_cz.logger.Kocka;
import eu.ralravik.RalraVik_cz.net.DownloadService;
import eu.ralravik.javalib.entryPoint.Listener;
import eu.ralravik.javalib.log.Level;
import eu.ralravik.javalib.log.LogCallback;
import eu.ralravik.javalib.log.LogManager;

public class OnAlarmReceiver extends BroadcastReceiver {
    public OnAlarmReceiver(){

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (DownloadService.isNetworkDown()) {
            Kocka.log(Level.INFO, new LogCallback() {
                @Override
                public void onEnabled(LogManager logManager) {
                    logManager.log("Can`t resend important requests from LSID (Network is down)");
                }
            });
            // Re-registering schedules the next attempt one TaskAlarm interval later.
            TaskAlarm.registerService(App.getContext());
        } else {
            Kocka.log(Level.INFO, new LogCallback() {
                @Override
                public void onEnabled(LogManager logManager) {
                    logManager.log("Trying to resend important requests from LSID (Network is up)");
                }
            });
            // Resending waits until the entry point has loaded the features given as the second
            // argument. The listener reports either readiness or an error.
            EntryPointManagerFactory.getEntryPointManager().getLoadController().waitFor(new Listener() {
                @Override
                public void onReady() {
                    Net net = new Net();
                    net.resendImportantRequests();
                }

                @Override
                public void onError(boolean permanent) {
                    // Both permanent and temporary load errors lead to another retry.
                    TaskAlarm.registerService(App.getContext());
                }
            }, EntryPointManagerFactory.getMyGamesAndMyTeamsInitFeatures());
        }
    }
}
