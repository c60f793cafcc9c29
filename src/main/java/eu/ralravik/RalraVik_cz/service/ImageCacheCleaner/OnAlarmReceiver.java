package eu.ralravik.RalraVik_cz.service.ImageCacheCleaner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the alarm set in TaskAlarm and starts the service that cleans the image cache.
 */
public class OnAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each alarm starts the service again; the receiver itself does no cleaning.
        context.startService(new Intent(context, TaskCleanFilesService.class));
    }
}
