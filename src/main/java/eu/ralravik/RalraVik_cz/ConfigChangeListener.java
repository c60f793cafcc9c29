package eu.ralravik.RalraVik_cz;

/**
 * Told when the value of the config key it was added for changes.
 */
public interface ConfigChangeListener {
    /**
     * The value is the key's new value. The listener casts it to the type that key holds.
     */
    void onChange(Object value);
}
