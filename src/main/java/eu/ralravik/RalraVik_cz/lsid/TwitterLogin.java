package eu.ralravik.RalraVik_cz.lsid;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.a_2;
import com.twitter.sdk.android.core.e;
import com.twitter.sdk.android.core.identity.i;
import com.twitter.sdk.android.core.k;
import com.twitter.sdk.android.core.r;
import com.twitter.sdk.android.core.u;

import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;

class TwitterLogin implements SocialSiteLogin.LoginProvider {

    i twitterAuthClient = new i();

    @Override
    public boolean useOldLogin() {
        // An existing session is used at once, with no login screen.
        final u session = (u)a_2.e().b();
        if (session != null && session.c()!=null) {
            // The token joins two session fields and the configured Twitter key in the form
            // first:second@key.
            processLoginData(session.c().b+":"+session.c().c + "@" + Config.get(Keys.TWITTER_KEY), ""+session.a(), session.b());
            return true;
        }
        return false;
    }

    @Override
    public void login(Activity sourceActivity) {

        twitterAuthClient.a(sourceActivity, new e<u>() {
            @Override
            public void success(k<u> result) {
                String socialSiteToken = result.a.c().b+":"+result.a.c().c + "@" + Config.get(Keys.TWITTER_KEY);
                String identifier = ""+result.a.a();
                String name = result.a.b();
                processLoginData(socialSiteToken, identifier, name);
            }

            @Override
            public void failure(r exception) {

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
        // Only results with the auth client's own request code are handled and claimed.
        if(requestCode == twitterAuthClient.a()) {
            twitterAuthClient.a(requestCode, resultCode, data);
            return true;
        }
        return false;
    }

}
