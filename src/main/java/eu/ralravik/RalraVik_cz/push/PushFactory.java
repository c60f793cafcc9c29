package eu.ralravik.RalraVik_cz.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import eu.ralravik.RalraVik_cz.App;
import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.data.pushNotificationSettings.PushNotificationSettings;
import eu.ralravik.RalraVik_cz.logger.Kocka;
import eu.ralravik.RalraVik_cz.net.DownloadService;
import eu.ralravik.RalraVik_cz.service.pushLateSubscribe.TaskAlarm;
import eu.ralravik.RalraVik_cz.utils.settings.Settings;
import eu.ralravik.javalib.log.Level;
import eu.ralravik.javalib.log.LogCallback;
import eu.ralravik.javalib.log.LogManager;
import eu.ralravik.javalib.log.Logger;
import eu.ralravik.javalib.push.UserTokenManager;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Entry point of the push side: the token, the play services check and the subscription of the
 * app's push channels (see PushNotificationSettings) at the push server (PUSH_SUBSCRIBE_URL).
 */
public class PushFactory {

    public static final Logger pushLogger = Kocka.getLogger();

    private static final String TOKEN_STORAGE = "push_token";
    private static final String TOKEN_KEY = "token";

    /**
     * Both are made lazily under the class lock; the manager's getter makes the loader first,
     * nested under the same lock.
     */
    private static GCMTokenLoader tokenLoader;
    private static UserTokenManager userTokenManager;

    /**
     * One listener for every request, so a request made while a load is pending waits for the
     * same token instead of being refused by the loader.
     */
    private static final UserTokenManager.LoadTokenListener subscribeListener = new UserTokenManager.LoadTokenListener() {
        @Override
        public void onFinished(String token) {
            // PUSH_ENABLED is read when the token arrives, not when the request was made, so the
            // latest switch state is the one sent.
            sendSubscription(token, Settings.getBool(Settings.Keys.PUSH_ENABLED));
        }

        @Override
        public void onFailed() {
            // Unlike a failed request, a failed token load sets no retry alarm.
            log("Push token not loaded, channels stay as they were");
        }

        @Override
        public void serviceNotAvailable() {
            log("Push service not available, channels stay as they were");
        }
    };

    private PushFactory() {
    }

    private static synchronized GCMTokenLoader getTokenLoader() {
        if (tokenLoader == null) {
            tokenLoader = new GCMTokenLoader(App.getContext(),
                    new GCMTokenLoader.OnServiceBecomeAvailableListener() {
                        @Override
                        public void onBecomeAvailable() {
                            log("Push service available");
                        }
                    },
                    new GCMTokenLoader.OnTokenLoadedFromService() {
                        @Override
                        public void onTokenLoadedFromService(String token) {
                            // A token loaded from the service goes to the manager, which is made
                            // first if needed.
                            getUserTokenManager().setToken(token);
                        }
                    },
                    new GCMTokenLoader.OnServiceError() {
                        @Override
                        public void onServiceError(String msg, Exception e) {
                            log("Push service error: " + msg);
                        }
                    });
        }
        return tokenLoader;
    }

    private static synchronized UserTokenManager getUserTokenManager() {
        if (userTokenManager == null) {
            // The token is kept in a private preferences file of its own; load gives null when
            // none was saved, and apply writes in the background.
            userTokenManager = new UserTokenManager(getTokenLoader(), new UserTokenManager.TokenStorage() {
                @Override
                public String load() {
                    return getTokenStorage().getString(TOKEN_KEY, null);
                }

                @Override
                public void save(String token) {
                    getTokenStorage().edit().putString(TOKEN_KEY, token).apply();
                }
            });
        }
        return userTokenManager;
    }

    private static SharedPreferences getTokenStorage() {
        return App.getContext().getSharedPreferences(TOKEN_STORAGE, Context.MODE_PRIVATE);
    }

    /**
     * Subscribes the push channels when "push enabled" is on and unsubscribes them when it is off.
     * With the network down the late-subscribe alarm tries again later.
     */
    public static void enableChanged() {
        // No token is requested while offline; the alarm repeats the whole change later.
        if (DownloadService.isNetworkDown()) {
            log("Network is down, push channels are subscribed later");
            TaskAlarm.registerService(App.getContext());
        } else {
            getUserTokenManager().getToken(subscribeListener);
        }
    }

    /**
     * True when the device's play services can deliver push messages now.
     */
    public static boolean isActive() {
        return getTokenLoader().checkPlayServicesWithoutUpdateDialog();
    }

    /**
     * Checks play services again; when the user can fix them, the update dialog is queued for the
     * next activity.
     */
    public static void checkAndShowUpdateDialog() {
        getTokenLoader().checkPlayServicesWithUpdateDialog();
    }

    /**
     * Drops the stored token, so the next enableChanged loads a new one.
     */
    public static void invalidateToken() {
        getUserTokenManager().invalidateToken();
    }

    private static void sendSubscription(final String token, final boolean subscribe) {
        // Server address, channels and project are read on the calling thread, so the request
        // sends the values of this moment. Channels 3 and 7 are sent as "3,7".
        final String url = Config.get(Keys.PUSH_SUBSCRIBE_URL);
        final String channels = android.text.TextUtils.join(",", PushNotificationSettings.getInstance().getChannels());
        final String projectId = Config.get(Keys.PROJECT_ID);
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                // HttpUrl.parse gives null for a malformed URL; that false also leads to the retry
                // alarm.
                HttpUrl httpUrl = HttpUrl.parse(url);
                if (httpUrl == null) {
                    // no push server configured
                    return false;
                }
                Request request = new Request.Builder()
                        .url(httpUrl)
                        .post(new FormBody.Builder()
                                .add("action", subscribe ? "subscribe" : "unsubscribe")
                                .add("token", token)
                                .add("project", projectId)
                                .add("channels", channels)
                                .build())
                        .build();
                // Closing the response frees the connection; any status outside 200 to 299 counts
                // as a failure, the same as an IOException.
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    return response.isSuccessful();
                } catch (IOException e) {
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean ok) {
                // Runs on the main thread; ok is never null, since the background step returns
                // only true or false.
                if (!ok) {
                    // A failed request is tried again by the late-subscribe alarm.
                    log("Push channels not " + (subscribe ? "subscribed" : "unsubscribed") + ", trying later");
                    TaskAlarm.registerService(App.getContext());
                }
            }
        }.execute();
    }

    private static void log(final String message) {
        Kocka.log(Level.INFO, new LogCallback() {
            @Override
            public void onEnabled(LogManager logManager) {
                logManager.log(message);
            }
        });
    }
}
