// Stands in for Twitter Kit's SessionManager: keeps the active session.
package com.twitter.sdk.android.core;

public class SessionManager {
    private volatile TwitterSession activeSession;

    /** Null when nobody is logged in. */
    public TwitterSession getActiveSession() {
        return activeSession;
    }

    public void setActiveSession(TwitterSession session) {
        activeSession = session;
    }
}
