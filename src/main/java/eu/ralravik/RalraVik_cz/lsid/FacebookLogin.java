/*
 * Handles Facebook login for the social-site login screen. The constructor registers a callback
 * with the SDK's LoginManager on this instance's own CallbackManager. login() then starts a
 * read-permission login, and the activity result must be passed back through processActivityResult
 * for the callback to run. On success, a Graph "me" request fetches id, name and email, and a user
 * is built from them and handed to User. Cancel and error are ignored.
 */
package eu.ralravik.RalraVik_cz.lsid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.json.JSONObject;

class FacebookLogin implements SocialSiteLogin.LoginProvider {
    /**
     * Each instance has its own CallbackManager, and results reach only the callback registered
     * with this one.
     */
    CallbackManager callbackManager = CallbackManager.Factory.create();

    public FacebookLogin() {

        LoginManager.getInstance()
            .registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                // A Graph error, or a response without id or name, ends silently
                                // and leaves the user logged out.
                                if (response.getError() == null) {
                                    if (object.has("id") && object.has("name")) {
                                        // socialSiteToken, providerIdentifier, identifier, name
                                        String accessToken = loginResult.getAccessToken().getToken();
                                        String idLogin = object.optString("id");
                                        String name = object.optString("name");
                                        // optString returns an empty string when the email field
                                        // is absent, for example when the email permission was
                                        // refused.
                                        String email = object.optString("email");
                                        UserFromSocialNetwork userFromSocialNetwork =
                                                UserFromSocialNetwork.getBuilder(
                                                        accessToken,
                                                        SocialSiteLogin.Provider.FACEBOOK,
                                                        idLogin,
                                                        name
                                                ).setEmail(email)
                                                 .build();
                                        User.getInstance().loginUsingSocialNetwork(userFromSocialNetwork);
                                    }
                                }
                            }
                        }
                );
                Bundle parameters = new Bundle();
                // Requests exactly the three fields read in onCompleted.
                parameters.putString("fields", "id,name,email");
                request.setParameters(parameters);
                request.executeAsync();

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException exception) {

            }
        });
    }

        /**
         * Logs out of any current Facebook session and reports false, so a button click always
         * leads to a fresh login() call.
         */
        @Override
        public boolean useOldLogin() {
            logout();
            return false;
        }


        @Override
        public void login(Activity sourceActivity) {
            LoginManager.getInstance().logInWithReadPermissions(sourceActivity, Arrays.asList("email"));
        }

        @Override
        public void logout() {
            LoginManager.getInstance().logOut();
        }

        @Override
        public boolean processActivityResult(int requestCode, int resultCode, Intent data) {
            // Returns true only when the CallbackManager recognised the request code, letting
            // SocialSiteLogin stop at the first provider that claims the result.
            return callbackManager.onActivityResult(requestCode, resultCode, data);
        }
}
