// Stands in for Google Play services' UserRecoverableAuthException under its short name: the user
// must grant access on the screen a() returns.
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends GoogleAuthException {
    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    /** getIntent */
    public Intent a() {
        return new Intent(intent);
    }
}
