// Stands in for Facebook's LoginManager. Login opens the Facebook login screen
// for a result; the screen's answer (what resultData builds: the identity a test hands it) comes
// back through the callback manager to the registered callback.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    public static final int LOGIN_REQUEST_CODE = 64206;
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    private static final LoginManager INSTANCE = new LoginManager();

    private AccessToken currentAccessToken;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** The data the login screen returns for a user who logged in; null fields are left out. */
    public static Intent resultData(String token, String id, String name, String email) {
        Bundle profile = new Bundle();
        profile.putString("id", id);
        profile.putString("name", name);
        profile.putString("email", email);
        return new Intent().putExtra("access_token", token).putExtra("profile", profile);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.register(LOGIN_REQUEST_CODE, new CallbackManager.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    callback.onCancel();
                } else if (data == null || data.getStringExtra("access_token") == null) {
                    callback.onError(new FacebookException("Unexpected call to LoginManager.onActivityResult"));
                } else {
                    // The token is kept only here; the SDK also makes it AccessToken's current
                    // token.
                    currentAccessToken = new AccessToken(data.getStringExtra("access_token"),
                            data.getBundleExtra("profile"));
                    callback.onSuccess(new LoginResult(currentAccessToken));
                }
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(ACTION_LOGIN)
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions)), LOGIN_REQUEST_CODE);
    }

    public void logOut() {
        currentAccessToken = null;
    }
}
