package eu.ralravik.RalraVik_cz.lsid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.GraphRequest;
import com.facebook.d;
import com.facebook.f;
import com.facebook.h;
import com.facebook.login.g;
import com.facebook.p;

import java.util.Arrays;

import org.json.JSONObject;

class FacebookLogin implements SocialSiteLogin.LoginProvider {
    /**
     * The callback manager must be the same object that is registered below and passed results in
     * processActivityResult, or login results are never delivered.
     */
    d callbackManager = d.a_2.a();

    public FacebookLogin() {

        com.facebook.login.f.a()
            .a(callbackManager, new f<g>() {
            @Override
            public void onSuccess(final g loginResult) {
                // After login succeeds, a second graph request fetches the profile; the user is
                // only logged in when that request completes.
                GraphRequest request = GraphRequest.a(
                        loginResult.a(),
                        new GraphRequest.c() {
                            @Override
                            public void onCompleted(JSONObject object, p response) {
                                // A user is created only when the graph response has no error and
                                // the object holds both id and name; otherwise the result is
                                // dropped silently.
                                if (response.a() == null) {
                                    if (object.has("id") && object.has("name")) {
                                        // socialSiteToken, providerIdentifier, identifier, name
                                        String accessToken = loginResult.a().b();
                                        String idLogin = object.optString("id");
                                        String name = object.optString("name");
                                        // optString gives an empty string when the email field is
                                        // absent, for example when the email permission was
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
                // Only these fields are requested, so the check for id and name depends on this
                // list.
                parameters.putString("fields", "id,name,email");
                request.a(parameters);
                request.j();

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(h exception) {

            }
        });
    }

        @Override
        public boolean useOldLogin() {
            logout();
            return false;
        }


        @Override
        public void login(Activity sourceActivity) {
            com.facebook.login.f.a().a(sourceActivity, Arrays.asList("email"));
        }

        @Override
        public void logout() {
            com.facebook.login.f.a().b();
        }

        @Override
        public boolean processActivityResult(int requestCode, int resultCode, Intent data) {
            return callbackManager.a(requestCode, resultCode, data);
        }
}
