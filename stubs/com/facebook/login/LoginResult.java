// Stands in for Facebook's LoginResult under its short name.
package com.facebook.login;

import com.facebook.AccessToken;

public class g {
    private final AccessToken accessToken;

    public g(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    /** getAccessToken */
    public AccessToken a() {
        return accessToken;
    }
}
