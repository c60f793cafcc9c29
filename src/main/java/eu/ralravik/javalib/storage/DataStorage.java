package eu.ralravik.javalib.storage;

/**
 * Persistent key/value storage. A value can be read as another type than it was put (an int 1
 * reads as true and as "1"); a missing key reads as false, null or 0.
 */
public interface DataStorage {
    Boolean getBoolean(String key);

    String getString(String key);

    /**
     * Gives 0 for a missing key, so 0 cannot tell an unset key from a stored 0.
     */
    int getInt(String key);

    void putBoolean(String key, boolean value);

    void putString(String key, String value);

    void putInt(String key, int value);
}
