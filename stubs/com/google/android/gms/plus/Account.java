// Stands in for Google Play services' Plus Account API: the connected account's email.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Account {
    public String getAccountName(GoogleApiClient client) {
        String[] account = client.getAccount();
        if (account == null) throw new IllegalStateException("GoogleApiClient is not connected yet.");
        return account[0];
    }
}
