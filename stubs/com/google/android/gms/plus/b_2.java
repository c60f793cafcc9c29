// Stands in for Google Play services' Plus People API under its short name: the current person
// (the connected account's id and name) and loading people.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public final class b_2 {

    /** LoadPeopleResult. */
    public static final class a_2 {
    }

    /** getCurrentPerson: null when not connected. */
    public com.google.android.gms.plus.a.a.a_2 a(GoogleApiClient client) {
        String[] account = client.getAccount();
        return account == null ? null : new com.google.android.gms.plus.a.a.a_2(account[1], account[2]);
    }

    /** loadVisible. */
    public PendingResult<a_2> a(GoogleApiClient client, String pageToken) {
        return new PendingResult<>(new a_2());
    }
}
