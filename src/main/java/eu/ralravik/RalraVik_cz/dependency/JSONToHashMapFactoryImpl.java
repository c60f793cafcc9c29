/*
 * Turns a JSON object text into a flat map from each top-level key to its value read as a string.
 * Null, empty or undecodable input gives an empty map rather than an exception.
 */
package eu.ralravik.RalraVik_cz.dependency;

import eu.ralravik.javalib.dependency.json.JSONToHashMapFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONToHashMapFactoryImpl implements JSONToHashMapFactory {
    @Override
    public Map<String, String> make(String json) {
        Map<String, String> data = new HashMap<String, String>();
        // Empty input skips parsing, so it yields the same empty map as bad JSON.
        if (json != null && !json.equals("")) {
            try {
                putJSONDataToMap(data, new JSONObject(json));
            } catch (JSONException ignore) {
                // JSON cannot be decoded
            }
        }
        return data;
    }

    private void putJSONDataToMap(Map<String, String> data, JSONObject jsonObject) throws JSONException {
        Iterator<String> iter = jsonObject.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            // If getString throws for a key, the exception ends the loop, and keys already copied
            // stay in the returned map.
            data.put(key,
                    jsonObject.getString(key));
        }
    }
}
