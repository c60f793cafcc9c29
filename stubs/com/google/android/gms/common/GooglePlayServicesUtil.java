// Stands in for Google Play services' availability check. The device's answer is kept here
// (SUCCESS unless changed) and a test can change it with setAvailability.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GooglePlayServicesUtil {
    private static volatile int availability = ConnectionResult.SUCCESS;

    /** Sets what the device answers from now on (a ConnectionResult code). */
    public static void setAvailability(int connectionResult) {
        availability = connectionResult;
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return availability;
    }

    /** Missing, outdated or disabled services can be fixed by the user. */
    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING
                || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED;
    }

    /** A dialog telling the user how to fix the error. */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        // Always a plain dialog; Play services returns null for errors it cannot resolve.
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services error " + errorCode)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
