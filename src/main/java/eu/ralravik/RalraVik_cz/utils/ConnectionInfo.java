package eu.ralravik.RalraVik_cz.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import eu.ralravik.RalraVik_cz.App;

/**
 * The device's current network connection, for logs.
 */
public class ConnectionInfo {
    /**
     * "wifi", "mobile" (with the mobile network's subtype, e.g. "mobile LTE"), "ethernet" or
     * "other" for the active network, or "none" when the device is offline.
     */
    public static String getConnectionType() {
        ConnectivityManager cm = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated as being offline.
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        // A network that exists but is not yet connected also counts as "none".
        if (info == null || !info.isConnected()) {
            return "none";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                String subtype = info.getSubtypeName();
                // A null or empty subtype name gives plain "mobile".
                return subtype != null && !subtype.isEmpty() ? "mobile " + subtype : "mobile";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ethernet";
            default:
                return "other";
        }
    }
}
