// Stands in for Twitter Kit's Twitter under its short name: the session manager.
package com.twitter.sdk.android;

import com.twitter.sdk.android.core.SessionManager;

public class a_2 {
    private static final SessionManager SESSION_MANAGER = new SessionManager();

    /** getSessionManager */
    public static SessionManager e() {
        return SESSION_MANAGER;
    }
}
