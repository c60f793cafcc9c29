/*
 * Reads the key's string from the shared RemoteConfig instance at each call, and derives the bool
 * and the int from that string.
 */
package eu.ralravik.RalraVik_cz.config.firebase;

import eu.ralravik.RalraVik_cz.config.ConfigValueResolver;

import java.util.List;
import java.util.Map;

/**
 * Reads a config value from Firebase remote config: the fetched and activated value, else the
 * default RemoteConfig registered.
 */
public class RemoteConfigValueResolver implements ConfigValueResolver {

    private final String key;

    public RemoteConfigValueResolver(String key) {
        this.key = key;
    }

    @Override
    public Boolean getBool() {
        // Boolean.valueOf gives true only for "true" in any letter case, so a value such as "1"
        // reads as false.
        return Boolean.valueOf(getString());
    }

    @Override
    public String getString() {
        return RemoteConfig.getInstance().getRemoteConfig().getString(key);
    }

    @Override
    public int getInt() {
        // A value that is not a decimal integer makes Integer.parseInt throw
        // NumberFormatException.
        return Integer.parseInt(getString());
    }

    @Override
    public <T> Map<String, T> getMap(Class<T> clazz) {
        throw new RuntimeException("Unimplemented operation!");
    }

    @Override
    public List<String> getList() {
        throw new RuntimeException("Unimplemented operation!");
    }
}
