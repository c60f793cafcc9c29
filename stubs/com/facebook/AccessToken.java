// Stands in for Facebook's AccessToken: the token of a logged-in user together with the profile the
// Facebook login returned for that user (what the Graph API answers for "me").
package com.facebook;

import android.os.Bundle;

public class AccessToken {
    private final String token;
    private final Bundle profile;

    public AccessToken(String token, Bundle profile) {
        this.token = token;
        this.profile = profile;
    }

    public String getToken() {
        return token;
    }

    Bundle getProfile() {
        return profile;
    }
}
