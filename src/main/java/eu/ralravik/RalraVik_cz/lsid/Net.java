/*
 * Logs in at the account server with a social network's login and keeps a failed login so it can
 * be retried. loginUsingSocialNetwork builds a GET URL from the user's fields and runs it through
 * a one-shot request loader from UpdaterFactory. On success it clears the kept login and tells
 * User. On a network error or a non-OK result, keepForResend stores the user as JSON under a
 * single key and calls TaskAlarm. resendImportantRequests reads that JSON back, clears the key and
 * logs in again. Only one failed login is kept, so a later failure overwrites an earlier one.
 */
package eu.ralravik.RalraVik_cz.lsid;

import android.app.Activity;
import android.net.Uri;

import eu.ralravik.RalraVik_cz.App;
import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.net.DownloadService;
import eu.ralravik.RalraVik_cz.net.updater.UpdaterFactory;
import eu.ralravik.RalraVik_cz.storage.DataStorage;
import eu.ralravik.javalib.net.Request;
import eu.ralravik.javalib.net.Response;
import eu.ralravik.javalib.net.updater.Callbacks;
import eu.ralravik.javalib.net.updater.Updater;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests to the account server (LSID), whose address is the LSID_URL config value. A login that
 * fails is important: it is kept, until a login succeeds, and sent again by the resend alarm
 * (TaskAlarm).
 */
public class Net {

    /**
     * Read from config once, when the class is first loaded, so later config changes do not reach
     * this value.
     */
    public static final String APP_NAMESPACE = Config.get(Keys.LSID_NAMESPACE);

    private static final String KEY_LOGIN = "login";
    /**
     * All stored logins share the KEY_LOGIN key, so the storage never holds more than one pending
     * login.
     */
    private static final DataStorage storage = new DataStorage("lsid_important_requests");

    void loginUsingSocialNetwork(final UserFromSocialNetwork user) {
        // The base address from LSID_URL is joined directly to "loginsocial?...", so the config
        // value has to end where the path begins. Locale.US keeps the format independent of the
        // device locale. User-supplied fields are URL-encoded, but the provider string and
        // namespace are inserted as they are.
        String url = Config.get(Keys.LSID_URL) + String.format(
                Locale.US,
                "loginsocial?&token=%s&provider=%s&id=%s&name=%s&email=%s&namespace=%s&p=%s",
                Uri.encode(user.getSocialSiteToken()),
                user.getProvider().getProviderString(),
                Uri.encode(user.getIdentifier()),
                Uri.encode(user.getName()),
                Uri.encode(user.getEmail()),
                APP_NAMESPACE,
                Config.get(Keys.PARENT_PROJECT_ID)
        );
        Request.Builder rb = new Request.Builder(url);
        // Passed on to the download service as SKIP_SIGN_CHECK, so this response is not checked
        // against a feed sign.
        rb.setSkipSignCheck(true);
        rb.setPriorityLevel(DownloadService.PRIORITY_LEVEL_NORMAL);

        final Updater<Response> updater = UpdaterFactory.makeRequestLoader(rb.build());
        updater.addCallbacks(new Callbacks<Response>() {
            @Override
            public void onRestart() {
            }

            @Override
            public void onRefresh() {
            }

            @Override
            public void onNetworkError(boolean logout) {
                // stop unregisters the receiver and clears the callbacks, so this updater answers
                // once and is not reused.
                updater.stop();
                keepForResend(user);
            }

            @Override
            public void onLoadFinished(Response data) {
                updater.stop();
                // Any result code other than RESULT_OK is treated like a network error, and the
                // login is kept for resending.
                if (data.resultCode == Activity.RESULT_OK) {
                    // Clears any login kept from an earlier failure, since this one has now been
                    // accepted.
                    storage.putString(KEY_LOGIN, null);
                    User.getInstance().onLoginSuccess(user);
                } else {
                    keepForResend(user);
                }
            }
        });
        updater.start();
    }

    /**
     * Sends again the login that failed last; a new failure keeps it once more.
     */
    public void resendImportantRequests() {
        // The JSON here is the one written by keepForResend. The key is cleared before the retry,
        // so a new failure stores the login afresh instead of it staying stale.
        String login = storage.getString(KEY_LOGIN);
        if (login == null) {
            return;
        }
        // a null value removes the key
        storage.putString(KEY_LOGIN, null);
        try {
            JSONObject json = new JSONObject(login);
            // The provider is read back with valueOf, which matches the name() written in
            // keepForResend, not the provider string used in the URL.
            loginUsingSocialNetwork(UserFromSocialNetwork.getBuilder(
                    json.getString("token"),
                    SocialSiteLogin.Provider.valueOf(json.getString("provider")),
                    json.getString("id"),
                    json.getString("name")
            ).setEmail(json.getString("email")).build());
        } catch (JSONException ignore) {
            // nothing readable to resend
        }
    }

    /**
     * Called from both failure paths of loginUsingSocialNetwork. It overwrites whatever login was
     * kept before.
     */
    private void keepForResend(UserFromSocialNetwork user) {
        try {
            JSONObject json = new JSONObject()
                    .put("token", user.getSocialSiteToken())
                    .put("provider", user.getProvider().name())
                    .put("id", user.getIdentifier())
                    .put("name", user.getName())
                    .put("email", user.getEmail());
            storage.putString(KEY_LOGIN, json.toString());
        } catch (JSONException ignore) {
            // only string values are put
        }
        // Asks TaskAlarm to schedule the resend, which ends in resendImportantRequests. This
        // happens even if writing the JSON failed.
        TaskAlarm.registerService(App.getContext());
    }
}
