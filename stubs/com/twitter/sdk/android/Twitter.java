// Stands in for Twitter Kit's Twitter: the session manager.
package com.twitter.sdk.android;

import com.twitter.sdk.android.core.SessionManager;

public class Twitter {
    private static final SessionManager SESSION_MANAGER = new SessionManager();

    public static SessionManager getSessionManager() {
        return SESSION_MANAGER;
    }
}
