/*
 * Builds a map of string keys to string values from a JSON string.
 */
package eu.ralravik.javalib.dependency.json;

import java.util.Map;

public interface JSONToHashMapFactory {
    Map<String, String> make(String jsonString);
}
