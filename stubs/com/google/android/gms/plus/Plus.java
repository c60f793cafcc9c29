// Stands in for Google Play services' Plus under its short name: the Plus API, its people API (e)
// and account API (f), answering from the account the client is connected with.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Plus {
    /** Plus.API */
    public static final Object b = new Object();
    /** Plus.PeopleApi */
    public static final People e = new People();
    /** Plus.AccountApi */
    public static final AccountApi f = new AccountApi();

    private Plus() {
    }

    public static final class AccountApi {
        /** getAccountName: the connected account's email. */
        public String a(GoogleApiClient client) {
            String[] account = client.getAccount();
            if (account == null) throw new IllegalStateException("GoogleApiClient is not connected yet.");
            return account[0];
        }
    }
}
