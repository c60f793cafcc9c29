// Stands in for Google Cloud Messaging's GoogleCloudMessaging: registering
// with a sender hands out a token (one per sender, kept for the app's life); a test can make the
// registration fail with failWith.
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GoogleCloudMessaging {
    private static final GoogleCloudMessaging INSTANCE = new GoogleCloudMessaging();
    private static final Map<String, String> tokens = new HashMap<>();
    private static volatile IOException failure;

    /** From now on registration fails with this error (null: it succeeds again). */
    public static void failWith(IOException error) {
        failure = error;
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return INSTANCE;
    }

    /** The token for this sender. */
    public String register(String senderId) throws IOException {
        // Runs on any thread; the library's register throws IOException on the main thread.
        if (failure != null) throw failure;
        synchronized (tokens) {
            String token = tokens.get(senderId);
            if (token == null) {
                token = UUID.randomUUID().toString();
                tokens.put(senderId, token);
            }
            return token;
        }
    }
}
