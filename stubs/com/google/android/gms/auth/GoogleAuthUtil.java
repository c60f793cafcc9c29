// Stands in for Google Play services' GoogleAuthUtil: the auth token of the
// account signed in on the device (see GoogleApiClient.setSignedInAccount).
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

import java.io.IOException;

public final class GoogleAuthUtil {

    private GoogleAuthUtil() {
    }

    /** Fails for an account not on the device; asks for consent while no token is granted. */
    public static String getToken(Context context, Account account, String scope)
            throws IOException, GoogleAuthException {
        // No main-thread check; Play services throws IllegalStateException when called there.
        String[] deviceAccount = GoogleApiClient.getSignedInAccount();
        if (deviceAccount == null || !deviceAccount[0].equals(account.name)) {
            throw new GoogleAuthException("BadUsername");
        }
        if (deviceAccount[3] == null) {
            throw new UserRecoverableAuthException("NeedPermission", new android.content.Intent("com.google.android.gms.auth.CONSENT")
                    .putExtra("scope", scope));
        }
        return deviceAccount[3];
    }
}
