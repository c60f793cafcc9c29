/*
 * Handles Twitter login through TwitterAuthClient. useOldLogin reuses an active session when one
 * exists, otherwise login() authorises in the given activity. Both paths build a token string from
 * the session's auth token and secret plus the configured Twitter key, and hand the user to User.
 * Failures and logout do nothing.
 */
package eu.ralravik.RalraVik_cz.lsid;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;

class TwitterLogin implements SocialSiteLogin.LoginProvider {

    /**
     * Created with the instance, which relies on Fabric having been initialised beforehand, as
     * Provider.TWITTER does.
     */
    TwitterAuthClient twitterAuthClient = new TwitterAuthClient();

    @Override
    public boolean useOldLogin() {
        final TwitterSession session = Twitter.getSessionManager().getActiveSession();
        if (session != null && session.getAuthToken()!=null) {
            // The token string has the form token:secret@key, so token "t", secret "s" and key "k"
            // give "t:s@k". The numeric user id becomes a decimal string.
            processLoginData(session.getAuthToken().token+":"+session.getAuthToken().secret + "@" + Config.get(Keys.TWITTER_KEY), ""+session.getUserId(), session.getUserName());
            return true;
        }
        return false;
    }

    @Override
    public void login(Activity sourceActivity) {

        twitterAuthClient.authorize(sourceActivity, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                // Built the same way as in useOldLogin, so both paths send the same token format.
                String socialSiteToken = result.data.getAuthToken().token+":"+result.data.getAuthToken().secret + "@" + Config.get(Keys.TWITTER_KEY);
                String identifier = ""+result.data.getUserId();
                String name = result.data.getUserName();
                processLoginData(socialSiteToken, identifier, name);
            }

            @Override
            public void failure(TwitterException exception) {

            }
        });

    }

    private void processLoginData(String socialSiteToken, String identifier, String name) {
        UserFromSocialNetwork userFromSocialNetwork =
                UserFromSocialNetwork.getBuilder(
                        socialSiteToken,
                        SocialSiteLogin.Provider.TWITTER,
                        identifier,
                        name
                ).build();
        User.getInstance().loginUsingSocialNetwork(userFromSocialNetwork);
    }

    @Override
    public void logout() {
    }

    @Override
    public boolean processActivityResult(int requestCode, int resultCode, Intent data) {
        // Claims the result only when the request code matches the auth client's own code.
        if(requestCode == twitterAuthClient.getRequestCode()) {
            twitterAuthClient.onActivityResult(requestCode, resultCode, data);
            return true;
        }
        return false;
    }

}
