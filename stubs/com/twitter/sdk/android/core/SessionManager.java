// Stands in for Twitter Kit's SessionManager: keeps the active session.
package com.twitter.sdk.android.core;

public class SessionManager {
    private volatile u activeSession;

    /** getActiveSession: null when nobody is logged in. */
    public u b() {
        return activeSession;
    }

    public void setActiveSession(u session) {
        activeSession = session;
    }
}
