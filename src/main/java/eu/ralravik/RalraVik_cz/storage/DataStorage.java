/*
 * Implements the library's storage interface over Android SharedPreferences in private mode, using
 * the file named in the constructor. Reads take the raw stored value and convert it, so a key
 * written as one type can be read as another. Writes go through apply.
 */
package eu.ralravik.RalraVik_cz.storage;

import android.content.Context;
import android.content.SharedPreferences;

import eu.ralravik.RalraVik_cz.App;
import eu.ralravik.sharedlib.utils.NumberUtils;

/**
 * {@link eu.ralravik.javalib.storage.DataStorage} kept in the app's shared preferences file of the
 * given name (the file of the running app, looked up at each call).
 */
public class DataStorage implements eu.ralravik.javalib.storage.DataStorage {
    private final String name;

    public DataStorage(String name) {
        this.name = name;
    }

    /**
     * Looked up from the app context on each call instead of being held in a field.
     */
    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public Boolean getBoolean(String key) {
        // Reads getAll instead of getBoolean, so a value stored as another type does not throw. A
        // string or int equal to "1" reads as true, and a missing key reads as false.
        Object value = prefs().getAll().get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && "1".equals(value.toString());
    }

    @Override
    public String getString(String key) {
        Object value = prefs().getAll().get(key);
        // Any stored type becomes its text, e.g. int 5 gives "5"; a missing key gives null.
        return value == null ? null : value.toString();
    }

    @Override
    public int getInt(String key) {
        Object value = prefs().getAll().get(key);
        // An Integer is returned as it is and a Boolean as 1 or 0. Anything else is parsed from
        // its text with 0 as the fallback, e.g. "12" gives 12 and a missing key gives 0.
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        return NumberUtils.parseIntSafe(value == null ? null : value.toString(), 0);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory preferences at once and writes the file in the background,
        // so an immediate read already sees the value.
        prefs().edit().putBoolean(key, value).apply();
    }

    @Override
    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    @Override
    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
