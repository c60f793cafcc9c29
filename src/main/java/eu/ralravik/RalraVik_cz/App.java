package eu.ralravik.RalraVik_cz;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import eu.ralravik.RalraVik_cz.net.DownloadService;
import eu.ralravik.RalraVik_cz.service.ImageCacheCleaner.TaskAlarm;
import eu.ralravik.RalraVik_cz.utils.OddsFormater;
import eu.ralravik.RalraVik_cz.utils.fabric.CustomKeys;
import eu.ralravik.RalraVik_cz.utils.settings.Settings;
import eu.ralravik.RalraVik_cz.view.ViewFiller;

import java.util.Locale;

/**
 * The application. Its start stays light: it keeps the instance and the device locale, follows
 * which activities are started (foreground state), sets up the crash reporting, loads the user's
 * odds format, reports the app start to analytics, sets the alarms of the image cache cleaner and
 * the push token refresh, and hands the stashed downloads to the download service when the network
 * comes back.
 */
public class App extends Application {
    /**
     * Set in onCreate; it stays null until the application object has been created.
     */
    private static App instance;
    /**
     * The device's locale as it was when the app started.
     */
    public static Locale defaultLocale = Locale.getDefault();

    /**
     * Activities started but not yet stopped. Only the lifecycle callbacks change it, and those
     * run on the main thread.
     */
    private int startedActivities;
    /**
     * Static, so the guard holds for the whole process and not just for one App object.
     */
    private static boolean fabricInitialized;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Read again here, so the value is the locale when the application starts rather than when
        // this class was loaded.
        defaultLocale = Locale.getDefault();
        // Registered before anything else in onCreate, so the first activity's start is already
        // counted.
        registerActivityLifecycleCallbacks(new ForegroundCounter());
        ViewFiller.init(this);
        initFabric();
        loadOddsFormat();
        GoogleAnalyticsStatus.getActualTracker().trackAppStart(this);
        TaskAlarm.registerService(this);
        eu.ralravik.RalraVik_cz.service.refreshUserToken.TaskAlarm.registerService(this);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // CONNECTIVITY_ACTION is sticky, so registering delivers the current state at
                // once. That first delivery is skipped, so only later changes restart the
                // downloads, and only while DownloadService.isNetworkDown() is false.
                if (!isInitialStickyBroadcast() && !DownloadService.isNetworkDown()) {
                    startService(new Intent(context, DownloadService.class).putExtra(DownloadService.TRY_TO_RECOVER_FROM_NETWORK_ERROR, true));
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Sets the app-wide odds format to the one in the user's settings.
     */
    public static void loadOddsFormat() {
        OddsFormater.setFormat(OddsFormater.Format.getByIdent(Settings.getString(Settings.Keys.ODDS_FORMAT)));
    }

    public static FirebaseAnalytics getAnalyticsFirebase() {
        return FirebaseAnalytics.getInstance(getContext());
    }

    /**
     * Sets up the crash reporting once per process (later calls do nothing): from then on user
     * logins, logouts and registrations are written to its keys.
     */
    public synchronized void initFabric() {
        if (!fabricInitialized) {
            fabricInitialized = true;
            CustomKeys.init();
        }
    }

    /**
     * True while at least one activity of the app is started.
     */
    public boolean isAppInForeground() {
        return startedActivities > 0;
    }

    /**
     * Gives an empty name when the package manager cannot find this package.
     */
    public PackageVersion getPackageVersion() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return new PackageVersion(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageVersion("");
        }
    }

    public static class PackageVersion {
        private final String name;

        PackageVersion(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Counts onActivityStarted and onActivityStopped only. A configuration change stops the old
     * activity and starts the new one, so the count drops for a moment and comes back.
     */
    private class ForegroundCounter implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
