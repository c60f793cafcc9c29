package eu.ralravik.RalraVik_cz.service.refreshUserToken;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import eu.ralravik.RalraVik_cz.entryPoint.EntryPointManagerFactory;
import eu.ralravik.RalraVik_cz.push.PushFactory;
import eu.ralravik.javalib.entryPoint.Listener;

/**
 * Receiver for alarm which is set in TaskAlarm class. Receiver's onReceive
 * method is called after system alarm (in this case, AlarmManager) sends
 * broadcast with specific Intent declared in TaskAlarm.
 */
public class OnAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        // The token is invalidated on every firing, before the entry point has finished loading.
        PushFactory.invalidateToken();

        // try to configure push channel subscribing
        EntryPointManagerFactory.getEntryPointManager().getLoadController().waitFor(
                new Listener() {
                    @Override
                    public void onReady() {
                        PushFactory.enableChanged();
                    }

                    @Override
                    public void onError(boolean permanent) {}
                },
                EntryPointManagerFactory.getMyGamesAndMyTeamsInitFeatures()
        );
    }
}
