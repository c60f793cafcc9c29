// Stands in for Google Play services' Plus People API under its short name: the current person
// (the connected account's id and name) and loading people.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public final class People {

    /** LoadPeopleResult. */
    public static final class LoadPeopleResult {
    }

    /** getCurrentPerson: null when not connected. */
    public com.google.android.gms.plus.model.people.Person a(GoogleApiClient client) {
        String[] account = client.getAccount();
        return account == null ? null : new com.google.android.gms.plus.model.people.Person(account[1], account[2]);
    }

    /** loadVisible. */
    public PendingResult<LoadPeopleResult> a(GoogleApiClient client, String pageToken) {
        return new PendingResult<>(new LoadPeopleResult());
    }
}
