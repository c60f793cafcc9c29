/*
 * Starts the download service for the config feed and waits for its local broadcast, matched by a
 * fixed action, before reporting ready. A successful result is joined back into one text and
 * passed to WebConfigModel.update, which hands it to the change listeners. Any other result leaves
 * the previous config in place.
 */
package eu.ralravik.RalraVik_cz.data.webConfig;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import eu.ralravik.RalraVik_cz.App;
import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.net.DownloadService;
import eu.ralravik.javalib.entryPoint.Feature;
import eu.ralravik.javalib.entryPoint.Listener;

import java.util.List;

/**
 * Loads the web config feed through the download service and hands it to WebConfigModel. Ready
 * whether or not the load succeeded, so the app's start never waits on the web config.
 */
public class WebConfigFeature implements Feature {

    private static final String RECEIVER_FILTER = "WEB_CONFIG_FEATURE";

    @Override
    public void load(final Listener listener) {
        final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(App.getContext());
        broadcastManager.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Unregistered first, so only one result is handled per load; each load call
                // registers a fresh receiver.
                broadcastManager.unregisterReceiver(this);
                List<String> lines = DownloadService.getResultFromMemory(intent);
                // A missing result code counts as cancelled, so only an explicit OK updates the
                // config.
                if (intent.getIntExtra(DownloadService.RESULT_CODE, Activity.RESULT_CANCELED) == Activity.RESULT_OK) {
                    WebConfigModel.update(TextUtils.join("\n", lines));
                }
                // Called on failure too, so start-up always goes on.
                listener.onReady();
            }
        }, new IntentFilter(RECEIVER_FILTER));

        // The receiver is registered before the service starts, so a fast reply is not missed.
        Intent intent = new Intent(App.getContext(), DownloadService.class);
        intent.putExtra(DownloadService.URL, Config.get(Keys.DATA_URL_CONFIG_FEED));
        intent.putExtra(DownloadService.ALTER_URL, Config.get(Keys.DATA_ALTER_URL_CONFIG_FEED));
        intent.putExtra(DownloadService.RECEIVER_FILTER, RECEIVER_FILTER);
        App.getContext().startService(intent);
    }

    @Override
    public void onStop() {

    }

    @Override
    public int getPriority() {
        return 2;
    }
}
