/*
 * Sends a one-off diagnostic snapshot through Kocka at INFO level, using a callback that writes a
 * series of lines to the LogManager it receives. The first lines dump the three TestFullFeedLog
 * queues: parsed feeds, feed rows and event infos. Next come the memory limit and odds settings,
 * the device and default locales, the time zone and the connection type. When a TelephonyManager
 * is available, network operator, SIM and phone details follow. The callback ends by sleeping for
 * ten seconds on whatever thread runs it.
 */
package eu.ralravik.RalraVik_cz.utils.fabric;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;

import eu.ralravik.RalraVik_cz.App;
import eu.ralravik.RalraVik_cz.logger.Kocka;
import eu.ralravik.RalraVik_cz.utils.ConnectionInfo;
import eu.ralravik.RalraVik_cz.utils.settings.Settings;
import eu.ralravik.javalib.log.Level;
import eu.ralravik.javalib.log.LogCallback;
import eu.ralravik.javalib.log.LogManager;
import eu.ralravik.javalib.log.TestFullFeedLog;

import java.util.Locale;
import java.util.TimeZone;

public class TestFullFeedLogCrashlytics {
    public static void logToCrashlytics() {
        Kocka.logToCrashlytics(Level.INFO, new LogCallback() {
            @Override
            public void onEnabled(LogManager logManager) {

                StringBuilder sb = new StringBuilder();
                sb.append("TEST: last parsed Feeds:");
                // Every queued entry is appended to one builder, so all recent feeds arrive as a
                // single log message; an empty queue yields only the header text.
                for (String feed : TestFullFeedLog.getParsedFeedsLogQueue().getQueue()) {
                    sb.append(" TEST: feed: " ).append(feed);
                }
                logManager.log(sb.toString());

                StringBuilder sb2 = new StringBuilder();
                sb2.append("TEST: last parsed Feed rows:");
                for (String feedRow : TestFullFeedLog.getParsedFeedRowsLogQueue().getQueue()) {
                    sb2.append(" TEST: feedRow: ").append(feedRow);
                }
                logManager.log(sb2.toString());

                StringBuilder sb3 = new StringBuilder();
                sb3.append(" TEST: last event infos:");
                for (String eventInfo: TestFullFeedLog.getEventInfoLogQueue().getQueue()) {
                    sb3.append(" TEST: eventInfo: ").append(eventInfo);
                }
                logManager.log(sb3.toString());

                //odds in list
                String oddsInList = Settings.getBool(Settings.Keys.ODDS_IN_LIST) ? "on" : "off";
                oddsInList += " (" + Settings.getString(Settings.Keys.ODDS_FORMAT) + ")";

                // maxMemory is in bytes, and dividing twice by 1024 gives whole megabytes, so
                // 268435456 becomes 256; the main thread's hashCode only identifies that thread
                // object.
                String log = "MemMax:" + (Runtime.getRuntime().maxMemory()/1024/1024) + "MB, "
                        + "Settings-Odds:" + oddsInList + " "
                        + "UIThread:" + Looper.getMainLooper().getThread().hashCode();
                logManager.log(log);

                // Each language is written with its own name: the device's, then that of
                // Locale.getDefault().
                log = "LangDevice:" + App.defaultLocale.toString() + " LangDeviceName:"
                        + App.defaultLocale.getDisplayName() + " LangDefault:" + Locale.getDefault().toString()
                        + " LangDefaultName:" + Locale.getDefault().getDisplayName();
                logManager.log(log);

                // Logs both the ID and the display name of the default time zone.
                log = "TimezoneId:" + TimeZone.getDefault().getID() + " TimezoneName:"
                        + TimeZone.getDefault().getDisplayName();
                logManager.log(log);

                // Connection
                log = "Connection: " + ConnectionInfo.getConnectionType();
                logManager.log(log);


                // The operator, SIM and phone lines are written only if the service lookup returns
                // non-null.
                TelephonyManager telManager = (TelephonyManager)App.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
                if (telManager!=null) {
                    // getNetworkType is logged as its raw integer code, not as a name.
                    log = "OperatorNet:" + telManager.getNetworkOperator()
                            + " name:" + telManager.getNetworkOperatorName()
                            + " countryIso:" + telManager.getNetworkCountryIso()
                            + " type:" + telManager.getNetworkType();
                    logManager.log(log);

                    log = "OperatorSim:" + telManager.getSimOperator()
                            + " name:" + telManager.getSimOperatorName()
                            + " countryIso:" + telManager.getSimCountryIso();
                    logManager.log(log);

                    log = "Phone type:" + telManager.getPhoneType();
                    // getPhoneCount exists only from API level 23 (M), so older devices log just
                    // the phone type.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        log += " count:" + telManager.getPhoneCount();
                    }
                    logManager.log(log);
                }

                try {
                    // Holds the calling thread for ten seconds after the last line is logged; any
                    // exception, including an interrupt, is ignored.
                    Thread.sleep(10000);
                } catch (Exception e) {
                    //silent
                }
            }
        });
    }
}
