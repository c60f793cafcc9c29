// Stands in for Twitter Kit's TwitterException under its short name.
package com.twitter.sdk.android.core;

public class r extends RuntimeException {
    public r(String message) {
        super(message);
    }
}
