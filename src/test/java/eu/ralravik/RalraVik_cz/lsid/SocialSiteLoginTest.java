/*
 * Tests SocialSiteLogin for three providers against the mock account server. A SocialSiteLogin is
 * bound to one button per provider. A click either starts that provider's sign-in or reuses an
 * existing session, and the resulting token and profile go to the loginsocial endpoint.
 * AccountServer.serve runs until the User callback registered in loginScreen reports a login. Each
 * test then checks the request path and the data stored on User. The first test also checks the
 * crash keys. Facebook goes through an activity result, Twitter through an active session, and
 * Google through a signed-in device account.
 */
package eu.ralravik.RalraVik_cz.lsid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;

import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;

import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.utils.UserEmailManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SocialSiteLoginTest {

    private final List<String> heard = new ArrayList<>();
    /**
     * Stop condition for AccountServer.serve: the login callback has fired.
     */
    private final Callable<Boolean> loggedIn = new Callable<Boolean>() {
        @Override
        public Boolean call() {
            return heard.contains("login");
        }
    };

    /**
     * Registers the callback on the User singleton before building the activity, so a login during
     * the test is recorded.
     */
    private Activity loginScreen() {
        User.getInstance().addUserCallback(new User.UserCallback() {
            @Override
            public void onLogin() {
                heard.add("login");
            }
        });
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void facebookLoginLogsUserInAtAccountServer() throws Exception {
        MockWebServer server = AccountServer.start();
        server.enqueue(new MockResponse().setBody("OK"));
        // Takes a snapshot of the crash keys before logging in, so that after removeAll only the
        // keys written by this login are left.
        Set<Object> crashKeys = new HashSet<Object>(com.crashlytics.android.Crashlytics.getKeys().entrySet());
        Activity activity = loginScreen();
        Button facebook = new Button(activity);
        SocialSiteLogin login = new SocialSiteLogin(activity,
                new SocialSiteLogin.ProviderSetup(SocialSiteLogin.Provider.FACEBOOK, facebook));

        facebook.performClick();
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        // a result of another request code is no provider's
        assertFalse(login.processActivityResult(screen.requestCode + 1, Activity.RESULT_OK, null));
        // The matching request code with fake Facebook result data is consumed (true) and starts
        // the account-server request.
        assertTrue(login.processActivityResult(screen.requestCode, Activity.RESULT_OK,
                com.facebook.login.LoginManager.resultData("fb-token", "42", "Jan Novak", "jan@example.com")));
        AccountServer.serve(loggedIn);

        // The space in the name becomes %20 and '@' becomes %40, and the namespace and parent
        // project id follow.
        assertEquals("/loginsocial?&token=fb-token&provider=facebook&id=42&name=Jan%20Novak&email=jan%40example.com"
                        + "&namespace=" + Net.APP_NAMESPACE + "&p=" + Config.get(Keys.PARENT_PROJECT_ID),
                server.takeRequest().getPath());
        assertTrue(User.getInstance().isLoggedIn());
        assertEquals("Jan Novak", User.getInstance().getName());
        assertEquals("jan@example.com", User.getInstance().getEmail());
        // The login email also becomes the last used email.
        assertEquals("jan@example.com", UserEmailManager.getUserEmail());
        // the app's start set up the crash keys: the login is written to a USER key
        Set<Object> written = new HashSet<Object>(com.crashlytics.android.Crashlytics.getKeys().entrySet());
        written.removeAll(crashKeys);
        // The new crash-key entries must start with a USER_0 key plus one digit, whose value
        // begins with USER_LOGIN_.
        assertTrue(written.toString(), written.toString().matches("\\[USER_0\\d=USER_LOGIN_.*"));
        server.shutdown();
    }

    @Test
    public void twitterReusesActiveSessionWithoutLoginScreen() throws Exception {
        MockWebServer server = AccountServer.start();
        server.enqueue(new MockResponse().setBody("OK"));
        // With an active session set beforehand, the click starts no login screen, as the null
        // check below shows.
        com.twitter.sdk.android.Twitter.getSessionManager().setActiveSession(new TwitterSession(new TwitterAuthToken("tk", "ts"), 7, "eva"));
        Activity activity = loginScreen();
        Button twitter = new Button(activity);
        new SocialSiteLogin(activity, new SocialSiteLogin.ProviderSetup(SocialSiteLogin.Provider.TWITTER, twitter));

        twitter.performClick();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        AccountServer.serve(loggedIn);

        String path = server.takeRequest().getPath();
        // The token is the token and secret joined by ':', then '@' and the Twitter key,
        // percent-encoded. The email is empty.
        assertTrue(path, path.startsWith("/loginsocial?&token=tk%3Ats%40" + Config.get(Keys.TWITTER_KEY)
                + "&provider=twitter&id=7&name=eva&email=&"));
        assertEquals("eva", User.getInstance().getName());
        // Clears the session so later tests start without one.
        com.twitter.sdk.android.Twitter.getSessionManager().setActiveSession(null);
        server.shutdown();
    }

    @Test
    public void googleLoginUsesDeviceAccount() throws Exception {
        MockWebServer server = AccountServer.start();
        server.enqueue(new MockResponse().setBody("OK"));
        // A fake signed-in account supplies the email, id, name and token that the request
        // carries.
        com.google.android.gms.common.api.GoogleApiClient.setSignedInAccount("g@example.com", "g1", "Gita", "g-token");
        Activity activity = loginScreen();
        Button google = new Button(activity);
        new SocialSiteLogin(activity, new SocialSiteLogin.ProviderSetup(SocialSiteLogin.Provider.GOOGLE, google));

        google.performClick();
        AccountServer.serve(loggedIn);

        assertTrue(server.takeRequest().getPath().startsWith(
                "/loginsocial?&token=g-token&provider=google&id=g1&name=Gita&email=g%40example.com&"));
        assertEquals("g@example.com", User.getInstance().getEmail());
        // Releases the providers' state after the Google login.
        SocialSiteLogin.Provider.recycleAll();
        server.shutdown();
    }
}
