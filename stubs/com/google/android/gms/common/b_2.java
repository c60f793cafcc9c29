// Stands in for Google Play services' GoogleApiAvailability under its short name: the same
// availability answer as GooglePlayServicesUtil.
package com.google.android.gms.common;

import android.content.Context;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 a() {
        return INSTANCE;
    }

    /** isGooglePlayServicesAvailable. */
    public int a(Context context) {
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
    }
}
