// Stands in for Google Play services' GoogleApiClient. The Google account signed in on the device is
// kept here and a test hands it over with setSignedInAccount; connect() then reports, on the main
// thread, connected with that account, or failed with a sign-in screen to resolve it.
package com.google.android.gms.common.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /** The device's signed-in account: email, id, display name, auth token; null when none. */
    private static volatile String[] deviceAccount;

    /** Signs the device in with this account (token null: the user has not yet granted access). */
    public static void setSignedInAccount(String email, String id, String name, String token) {
        deviceAccount = email == null ? null : new String[] {email, id, name, token};
    }

    public static String[] getSignedInAccount() {
        return deviceAccount;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ConnectionCallbacks> connectionCallbacks;
    private final List<OnConnectionFailedListener> failedListeners;
    private boolean connecting;
    private String[] account;

    private GoogleApiClient(Builder builder) {
        connectionCallbacks = builder.connectionCallbacks;
        failedListeners = builder.failedListeners;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public boolean isConnected() {
        return account != null;
    }

    /** The account this client is connected with, or null. */
    public String[] getAccount() {
        return account;
    }

    public void connect() {
        if (connecting || account != null) return;
        connecting = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!connecting) return;
                connecting = false;
                account = deviceAccount;
                if (account != null) {
                    for (ConnectionCallbacks callbacks : connectionCallbacks) callbacks.onConnected(null);
                } else {
                    ConnectionResult result = new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED,
                            new Intent("com.google.android.gms.SIGN_IN"));
                    for (OnConnectionFailedListener listener : failedListeners) listener.onConnectionFailed(result);
                }
            }
        });
    }

    public void disconnect() {
        connecting = false;
        account = null;
    }

    public void reconnect() {
        disconnect();
        connect();
    }

    public static final class Builder {
        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        /** The APIs are all served by this one client. */
        public Builder addApi(Object api) {
            // The API is ignored; the library's build throws unless at least one was added.
            return this;
        }

        /** Scopes are granted with the account's token. */
        public Builder addScope(Scope scope) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
