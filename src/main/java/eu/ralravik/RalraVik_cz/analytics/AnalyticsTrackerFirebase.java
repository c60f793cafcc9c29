/*
 * Sends analytics events and user properties to the Firebase wrapper while the
 * ANALYTICS_FIREBASE_STATE config value is "on". The enabled flag is read once at construction and
 * then kept current by a config change listener, and both track and setProperty return early while
 * it is false. In Firebase analytics debug mode each item sent is also logged and shown as a
 * toast, with the toasts batched through one shared collector.
 */
package eu.ralravik.RalraVik_cz.analytics;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import eu.ralravik.RalraVik_cz.App;
import eu.ralravik.RalraVik_cz.ConfigChangeListener;
import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.logger.Kocka;
import eu.ralravik.RalraVik_cz.utils.debug.mode.DebugModeHolder;
import eu.ralravik.javalib.log.Level;
import eu.ralravik.javalib.log.LogCallback;
import eu.ralravik.javalib.log.LogManager;
import eu.ralravik.javalib.utils.debug.mode.DebugMode;
import eu.ralravik.sharedlib.analytics.AnalyticsEvent;
import eu.ralravik.sharedlib.analytics.AnalyticsTracker;

import java.util.Map;

public class AnalyticsTrackerFirebase implements AnalyticsTracker {

    private final AnalyticsFirebaseWrapper analyticsFirebaseWrapper;
    private final DebugMode debugMode;
    private static final String STATE_ON = "on";
    private static final String STATE_OFF = "off";
    /**
     * Written by the config listener and read by track and setProperty; any value other than "on"
     * turns tracking off.
     */
    private boolean enabled;

    public AnalyticsTrackerFirebase(AnalyticsFirebaseWrapper analyticsFirebaseWrapper) {
        this.analyticsFirebaseWrapper = analyticsFirebaseWrapper;
        enabled = Config.get(Keys.ANALYTICS_FIREBASE_STATE).equals(STATE_ON);
        Config.addChangeListener(Keys.ANALYTICS_FIREBASE_STATE, new ConfigChangeListener() {
            @Override
            public void onChange(Object value) {
                enabled = value.equals(STATE_ON);
            }
        });
        debugMode = DebugModeHolder.getInstance();
    }

    @Override
    public void track(final AnalyticsEvent event) {
        if (!enabled) {
            return;
        }

        // A null event is dropped without error.
        if (event != null) {
            final String type = event.getEventType().name();
            final Map<String, String> eventInfos = event.getEventInfos();
            // Every event info entry is copied as a string extra, and the name of the event type
            // enum becomes the Firebase event name.
            final Bundle bundle = new Bundle();
            for (Map.Entry<String, String> keyValue : eventInfos.entrySet()) {
                bundle.putString(keyValue.getKey(), keyValue.getValue());
            }
            analyticsFirebaseWrapper.logEvent(type, bundle);

            if (debugMode.isFirebaseAnalyticsDebug()) {
                String data = "Type: " + type;
                for (Map.Entry<String, String> en : eventInfos.entrySet()) {
                    data += "\n" + en.getKey() + ": " + en.getValue();
                }
                // The callback prints the type and the raw bundle to standard output.
                Kocka.log(Level.DEBUG, new LogCallback() {
                    @Override
                    public void onEnabled(LogManager manager) {
                        System.out.println("FIREBASE - " + "Type:" + type + " " + bundle);
                    }
                });
                CustomToast.getInstance().show(data);
            }
        }
    }

    @Override
    public void setProperty(final String key, final String value) {
        if (!enabled) {
            return;
        }

        analyticsFirebaseWrapper.setUserProperty(key, value);

        if (debugMode.isFirebaseAnalyticsDebug()) {
            final String data = "Prop: " + key + ": " + value;
            Kocka.log(Level.DEBUG, new LogCallback() {
                @Override
                public void onEnabled(LogManager manager) {
                    System.out.println("FIREBASE - " + " " + data);
                }
            });
            CustomToast.getInstance().show(data);
        }
    }

    /**
     * Collects the debug messages that arrive within TIME_COLLECT_MS of the first one and shows
     * them as a single long toast on the main thread.
     */
    private static class CustomToast {
        private static CustomToast instance;

        private static CustomToast getInstance() {
            if (instance == null) {
                instance = new CustomToast();
            }

            return instance;
        }

        private static final int TIME_COLLECT_MS = 500;
        private String dataNew = "";

        private void show(String data) {
            // An empty buffer means no flush is pending, so one is scheduled; for example,
            // show("A") then show("B") within 500 ms give one toast of "A", a separator line, then
            // "B".
            if (dataNew.isEmpty()) {
                new Handler(Looper.getMainLooper()).postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Reads the field when it runs, so text appended after scheduling
                                // is included; clearing it lets the next show schedule a new
                                // flush.
                                showCollectedData(dataNew);
                                dataNew = "";
                            }
                        },
                        TIME_COLLECT_MS
                );
            } else {
                dataNew += "\n--------------------\n";
            }

            dataNew += data;
        }

        private void showCollectedData(String data) {
            Toast.makeText(App.getContext(), data, Toast.LENGTH_LONG).show();
        }
    }
}
