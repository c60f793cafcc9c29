// Stands in for Facebook's CallbackManager under its short name: hands an activity result to the
// callback registered for its request code.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class d {

    /** Handles the result of one request code. */
    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    private final Map<Integer, Callback> callbacks = new HashMap<>();

    /** Factory */
    public static class a_2 {
        /** create */
        public static d a() {
            return new d();
        }
    }

    public void register(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    /** onActivityResult: true when a callback took the result. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        if (callback == null) return false;
        callback.onActivityResult(resultCode, data);
        return true;
    }
}
