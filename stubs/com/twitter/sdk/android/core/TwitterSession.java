// Stands in for Twitter Kit's TwitterSession under its short name: auth token, user id, user name.
package com.twitter.sdk.android.core;

public class u {
    private final TwitterAuthToken authToken;
    private final long userId;
    private final String userName;

    public u(TwitterAuthToken authToken, long userId, String userName) {
        this.authToken = authToken;
        this.userId = userId;
        this.userName = userName;
    }

    /** getUserId */
    public long a() {
        return userId;
    }

    /** getUserName */
    public String b() {
        return userName;
    }

    /** getAuthToken */
    public TwitterAuthToken c() {
        return authToken;
    }
}
