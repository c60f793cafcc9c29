/*
 * Writes breadcrumb values into Crashlytics custom keys so that a crash report shows recent app
 * events. Each Types constant gives a key prefix and a number of slots. getKeyAndIncrementCursor
 * rotates through those slots under a lock, so the newest few values of each kind survive in keys
 * such as ACTIVITY_01 to ACTIVITY_10, while single-slot kinds reuse one unnumbered key. The static
 * log methods build a value, usually timestamped, and pass it to logInt or logString, which drop
 * it while the static disabled flag is set. Logins, logouts and registrations are recorded only
 * after init has been called.
 */
package eu.ralravik.RalraVik_cz.utils.fabric;

import android.text.format.DateFormat;

import com.crashlytics.android.Crashlytics;

import eu.ralravik.RalraVik_cz.lsid.User;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CustomKeys {
    /**
     * Key prefixes with the number of rotating slots each keeps; a count of 1 means one fixed key
     * with no numeric suffix.
     */
    private enum Types {
        CONTEXT(10), ACTIVITY(10), MIDNIGHT_REFRESH(10), MYGAMES_COUNT(1),
        MYTEAMS_COUNT(1), MYLEAGUES_COUNT(1), LAST_PUSH_MESSAGE(10),
        FRAGMENT(10), USER(5), HEAP_PARTICIPANT(1), HEAP_EVENT(1), HEAP_LEAGUE(1);

        private final int fieldCount;

        Types(int fieldCount) {
            this.fieldCount = fieldCount;
        }

        public int getFieldCount() {
            return fieldCount;
        }
    }

    /**
     * Last slot number handed out per type, guarded by lock; a type missing from the map has not
     * logged yet.
     */
    private final Map<Types, Integer> fieldCursor = new HashMap<>();
    private final Object lock = new Object();

    public enum Status {
        CREATE("create"),
        RESUME("resume"),
        PAUSE("pause"),
        STOP("stop"),
        USER_LOGIN("user_login"),
        USER_LOGOUT("user_logout"),
        USER_REGISTER("user_register");

        private final String statusCode;

        Status(String statusCode) {
            this.statusCode = statusCode;
        }

        public String getCode() {
            return statusCode;
        }
    }

    /**
     * Checked by logInt, logString and logLastPush before anything is written.
     */
    private static boolean disabled;
    /**
     * Sole instance, created eagerly; the private constructor prevents any other from being made.
     */
    private static CustomKeys customKeys = new CustomKeys();

    private CustomKeys() {
    }

    /**
     * Registers a callback with the User singleton that records login, logout and registration in
     * the USER slots; onChange records nothing.
     */
    public static void init() {
        User.getInstance().addUserCallback(new User.UserCallback() {

            @Override
            public void onLogin() {
                super.onLogin();
                logUserStatus(Status.USER_LOGIN);
            }

            @Override
            public void onLogout() {
                super.onLogout();
                logUserStatus(Status.USER_LOGOUT);
            }

            @Override
            public void onChange() {
                super.onChange();
            }

            @Override
            public void onRegistrationSuccess() {
                super.onRegistrationSuccess();
                logUserStatus(Status.USER_REGISTER);
            }

        });
    }

    /**
     * Only the three listed class names are recorded; any other name returns without writing a
     * key.
     */
    public static void logHeapCleaner(String clName, int count){
        Types type;
        switch (clName){
            case "EventEntity": type = Types.HEAP_EVENT; break;
            case "LeagueEntity": type = Types.HEAP_LEAGUE; break;
            case "Participant": type = Types.HEAP_PARTICIPANT; break;
            default: return;
        }
        logInt(customKeys.getKeyAndIncrementCursor(type), count);
    }

    private static void logUserStatus(Status status) {
        // Concatenating the enum uses its name rather than getCode(), so the value reads
        // "USER_LOGIN_" followed by the timestamp.
        logString(customKeys.getKeyAndIncrementCursor(Types.USER), status
                + "_" + customKeys.getCurrentTimeFormated());
    }

    public static void logMygamesCount(int count){
        logInt(customKeys.getKeyAndIncrementCursor(Types.MYGAMES_COUNT), count);
    }

    public static void logMyleaguesCount(int count) {
        logInt(customKeys.getKeyAndIncrementCursor(Types.MYLEAGUES_COUNT), count);
    }

    public static void logMyteamsCount(int count) {
        logInt(customKeys.getKeyAndIncrementCursor(Types.MYTEAMS_COUNT), count);
    }

    public static void logActivity(String name, Status status) {
        // The value has the form "name: code, time", for example "Main: resume, " plus the
        // timestamp; Locale.US keeps this format the same on every device locale.
        logString(customKeys.getKeyAndIncrementCursor(Types.ACTIVITY),
                String.format(Locale.US, "%s: %s, %s", name, status.getCode(), customKeys.getCurrentTimeFormated()));
    }

    public static void logFragment(String name, Status status) {
        logString(customKeys.getKeyAndIncrementCursor(Types.FRAGMENT),
                String.format(Locale.US, "%s: %s, %s", name, status.getCode(), customKeys.getCurrentTimeFormated()));
    }

    public static void logContext(String name, Status status) {
        logString(customKeys.getKeyAndIncrementCursor(Types.CONTEXT),
                String.format(Locale.US, "%s: %s, %s", name, status.getCode(), customKeys.getCurrentTimeFormated()));
    }

    public static void logLastPush() {
        // Checks disabled here as well, so while disabled this slot's cursor does not advance,
        // unlike the other log methods, which rotate their cursor even when logString then drops
        // the value.
        if (!disabled) {
            logString(customKeys.getKeyAndIncrementCursor(Types.LAST_PUSH_MESSAGE),
                    "" + customKeys.getCurrentTimeFormated());
        }
    }

    public static void logMidnightRefresh() {
        logString(customKeys.getKeyAndIncrementCursor(Types.MIDNIGHT_REFRESH),
                "" + customKeys.getCurrentTimeFormated());
    }

    private static void logInt(String key, int value) {
        if (!disabled) {
            Crashlytics.setInt(key, value);
        }
    }

    private static void logString(String key, String value) {
        if (!disabled) {
            Crashlytics.setString(key, value);
        }
    }

    /**
     * Returns the key to write next. Trace for ACTIVITY, which has 10 slots: the first call stores
     * 1 and returns ACTIVITY_01, the tenth returns ACTIVITY_10, and the eleventh computes 11 > 10,
     * wraps to 1 and overwrites ACTIVITY_01 again. Single-slot types return the bare name without
     * touching the map.
     */
    private String getKeyAndIncrementCursor(Types field) {
        String key = field.name();
        if (field.getFieldCount() != 1) {
            Integer value;
            synchronized (this.lock) {
                if (!fieldCursor.containsKey(field)) {
                    value = 1;
                    fieldCursor.put(field, value);
                } else {
                    value = fieldCursor.get(field) + 1;
                    if (value > field.getFieldCount()) {
                        value = 1;
                    }
                    fieldCursor.put(field, value);
                }
            }
            // Pads single digits to two, so slot 3 becomes "_03" and the keys sort from _01 to
            // _10.
            key += "_" + (value < 10 ? "0" : "") + value;
        }
        return key;
    }

    /**
     * Timestamp in yyyy-MM-dd HH:mm:ss form, shared by every timestamped value above.
     */
    private CharSequence getCurrentTimeFormated() {
        // HH is the 24-hour clock, so morning and evening times differ.
        return DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    public static void disable() {
        disabled = true;
    }

    public static void enable() {
        disabled = false;
    }
}
