// Stands in for Google Play services' Plus People API: the current person
// (the connected account's id and name) and loading people.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.plus.model.people.Person;

public final class People {

    public static final class LoadPeopleResult {
    }

    /** Null when not connected. */
    public Person getCurrentPerson(GoogleApiClient client) {
        String[] account = client.getAccount();
        return account == null ? null : new Person(account[1], account[2]);
    }

    public PendingResult<LoadPeopleResult> loadVisible(GoogleApiClient client, String pageToken) {
        // Loads nothing; the library pages through the visible people.
        return new PendingResult<>(new LoadPeopleResult());
    }
}
