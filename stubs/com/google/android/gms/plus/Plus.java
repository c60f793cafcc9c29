// Stands in for Google Play services' Plus: the Plus API, its people API (PeopleApi)
// and account API (AccountApi), answering from the account the client is connected with.
package com.google.android.gms.plus;

public final class Plus {
    public static final Object API = new Object();
    public static final People PeopleApi = new People();
    public static final Account AccountApi = new Account();

    private Plus() {
    }
}
