package eu.ralravik.RalraVik_cz.config;

import eu.ralravik.RalraVik_cz.ConfigChangeListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reads config values through each key's current resolver and tells listeners when a key's value
 * changes.
 */
public class Config {
    /**
     * Keyed by the Keys constant's name, the same string a resolver passes to notifyConfigChange.
     */
    private static final Map<String, List<ConfigChangeListener>> changeListeners = new ConcurrentHashMap<>();

    public static String get(Keys key) {
        return key.getConfigValueResolver().getString();
    }

    public static boolean getBool(Keys key) {
        // A null bool from the resolver reads as false.
        return Boolean.TRUE.equals(key.getConfigValueResolver().getBool());
    }

    public static int getInt(Keys key) {
        return key.getConfigValueResolver().getInt();
    }

    public static List<String> getList(Keys key) {
        return key.getConfigValueResolver().getList();
    }

    public static void addChangeListener(Keys key, ConfigChangeListener listener) {
        // A key gets its list when its first listener is added.
        List<ConfigChangeListener> listeners = changeListeners.get(key.name());
        if (listeners == null) {
            // Copy-on-write, so a listener can be added while a change is being sent out.
            listeners = new CopyOnWriteArrayList<>();
            changeListeners.put(key.name(), listeners);
        }
        listeners.add(listener);
    }

    /**
     * Called by a resolver whose value changed; keyName is the name of its {@link Keys} constant.
     */
    public static void notifyConfigChange(String keyName, Object value) {
        List<ConfigChangeListener> listeners = changeListeners.get(keyName);
        if (listeners != null) {
            // Listeners run on the notifying thread, in the order they were added.
            for (ConfigChangeListener listener : listeners) {
                listener.onChange(value);
            }
        }
    }
}
