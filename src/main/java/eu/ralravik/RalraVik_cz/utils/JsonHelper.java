package eu.ralravik.RalraVik_cz.utils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class JsonHelper {
    /**
     * The elements of a JSON array, as org.json reads them (String, Integer, JSONObject, ...).
     *
     * @throws JSONException when json is not a JSON array
     */
    public static List<Object> toList(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // A JSON null comes back as JSONObject.NULL and not as Java null. Nested arrays and
            // objects are not converted.
            list.add(array.get(i));
        }
        return list;
    }
}
