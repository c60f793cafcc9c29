/*
 * Resolves the values of one config key from the local override storage, with boolean, string and
 * int reads and int writes.
 */
package eu.ralravik.RalraVik_cz.config;

import eu.ralravik.javalib.storage.DataStorage;

import java.util.List;
import java.util.Map;

public class DataStorageConfigValueResolver implements ConfigValueResolver {

    private final String key;
    private DataStorage storage;

    // package private, backed by the local override storage
    DataStorageConfigValueResolver(String key, int defaultValue) {
        this.key = key;
        storage = new eu.ralravik.RalraVik_cz.storage.DataStorage("config_local_override_storage");
        // Each construction stores defaultValue under the key, replacing any value saved there
        // before.
        setInt(defaultValue);
    }

    @Override
    public Boolean getBool() {
        // Reads go straight to storage on every call, so a setInt is visible to the next get.
        return storage.getBoolean(key);
    }

    @Override
    public String getString() {
        return storage.getString(key);
    }

    @Override
    public int getInt() {
        return storage.getInt(key);
    }

    public void setInt(int value) {
        storage.putInt(key, value);
    }

    /**
     * Map and list reads are not supported by this resolver and throw RuntimeException.
     */
    @Override
    public <T> Map<String, T> getMap(Class<T> clazz) {
        throw new RuntimeException("Unimplemented operation!");
    }

    @Override
    public List<String> getList() {
        throw new RuntimeException("Unimplemented operation!");
    }
}
