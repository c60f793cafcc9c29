package eu.ralravik.RalraVik_cz.utils.settings;

import android.content.Context;
import android.content.SharedPreferences;

import eu.ralravik.RalraVik_cz.App;
import eu.ralravik.RalraVik_cz.config.Config;

/**
 * The user's settings, kept in the app's "settings" shared preferences. A key that was never set
 * (or was removed) reads as its default.
 */
public class Settings {
    /**
     * Values are stored under each key's enum name, so renaming this file or a key loses what was
     * saved.
     */
    private static final String PREFS_NAME = "settings";

    public enum Keys {
        /**
         * Ident of the odds format; the config's format until the user picks one.
         */
        ODDS_FORMAT(null) {
            @Override
            Object getDefault() {
                return Config.get(eu.ralravik.RalraVik_cz.config.Keys.ODDS_FORMAT);
            }
        },
        ODDS_IN_LIST(true),
        PUSH_ENABLED(true),
        /**
         * Name of the chosen match order; none until the user picks one.
         */
        EVENTS_SORT_BY(null),
        /**
         * Uri of the chosen notification sound, and its title; none until the user picks one.
         */
        NOTIFICATION_SOUND(null),
        NOTIFICATION_SOUND_NAME(null);

        private final Object defaultValue;

        Keys(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        Object getDefault() {
            return defaultValue;
        }
    }

    /**
     * Looked up on every call; the platform hands back the same instance for the same name.
     */
    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only for keys whose default is a Boolean: a null default unboxes to a NullPointerException
     * when the key is unset.
     */
    public static boolean getBool(Keys key) {
        return prefs().getBoolean(key.name(), (Boolean) key.getDefault());
    }

    public static void setBool(Keys key, boolean value) {
        // apply() writes to disk in the background; the next read in this process already sees the
        // new value.
        prefs().edit().putBoolean(key.name(), value).apply();
    }

    /**
     * For keys with a String or null default; an unset key with a null default reads as null.
     */
    public static String getString(Keys key) {
        return prefs().getString(key.name(), (String) key.getDefault());
    }

    public static void setString(Keys key, String value) {
        prefs().edit().putString(key.name(), value).apply();
    }

    public static void removeValue(Keys key) {
        prefs().edit().remove(key.name()).apply();
    }
}
