/*
 * Obtains a GCM registration token for a UserTokenManager. loadToken first checks Google Play
 * Services availability and caches the answer after the first check. When services are available,
 * it registers with GCM on an AsyncTask and reports the token or the failure to the single pending
 * listener, the token callback and the error callback. Availability checks go through a
 * replaceable PushServicesCheck. The default one calls checkPlayServicesWithoutCache, which may
 * queue an update dialog and reports problems to the error callback. It also fires the
 * become-available listener when the status changes from unavailable to available.
 */
package eu.ralravik.RalraVik_cz.push;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import eu.ralravik.RalraVik_cz.LsFragmentActivity;
import eu.ralravik.RalraVik_cz.logger.Kocka;
import eu.ralravik.javalib.log.Level;
import eu.ralravik.javalib.log.LogCallback;
import eu.ralravik.javalib.log.LogManager;
import eu.ralravik.javalib.push.PushServicesCheck;
import eu.ralravik.javalib.push.UserTokenManager;

import java.io.IOException;

class GCMTokenLoader  implements UserTokenManager.TokenLoader {

    public interface OnTokenLoadedFromService {

        public void onTokenLoadedFromService(String token);
    }

    public interface OnServiceError {

        public void onServiceError(String msg, Exception e);
    }

    public interface OnServiceBecomeAvailableListener {
        public void onBecomeAvailable();
    }

    private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    /**
     * Request code passed to the Play Services error dialog.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    private final Context context;
    private final OnServiceBecomeAvailableListener onServiceBecomeAvailableListener;
    private final OnTokenLoadedFromService onTokenLoadedFromService;
    private final OnServiceError onServiceError;
    private GoogleCloudMessaging gcm;
    /**
     * Starts false, so the first successful uncached check counts as becoming available.
     */
    private boolean googlePlayServicesAvailable;

    /**
     * The listener of the load in progress. onPostExecute clears it once the result has been
     * delivered.
     */
    private UserTokenManager.LoadTokenListener listener;

    /**
     * True until checkPlayServices has run once; after that, checkPlayServices returns the stored
     * availability.
     */
    private boolean performCheckServices = true;

    /**
     * The default check runs the uncached Play Services test, which also updates
     * googlePlayServicesAvailable. setPushServicesCheck can replace it.
     */
    private PushServicesCheck pushServicesCheck = new PushServicesCheck() {
        @Override
        public boolean checkServicesAvailableWithoutUpdateDialog() {
            return checkPlayServicesWithoutCache(false);
        }

        @Override
        public boolean checkServicesAvailableWithUpdateDialog() {
            return checkPlayServicesWithoutCache(true);
        }
    };

    GCMTokenLoader(Context context, OnServiceBecomeAvailableListener onServiceBecomeAvailableListener,
                   OnTokenLoadedFromService onTokenLoadedFromService, OnServiceError onServiceError) {

        this.context = context;
        this.onServiceBecomeAvailableListener = onServiceBecomeAvailableListener;
        this.onTokenLoadedFromService = onTokenLoadedFromService;
        this.onServiceError = onServiceError;
    }

    @Override
    public void loadToken(UserTokenManager.LoadTokenListener listener) {

        // When services are missing, the listener is told at once and is not stored.
        if (!checkPlayServices()) {
            listener.serviceNotAvailable();
        } else if (!checkAndSetListener(listener)) {
            gcm = GoogleCloudMessaging.getInstance(context);
            registerToken();
        }
    }

    private boolean checkAndSetListener(UserTokenManager.LoadTokenListener listener) {

        boolean hasListener = false;

        if (this.listener != null) {
            if (this.listener != listener) {
                // A different listener during a pending load is rejected, since only one listener
                // is kept and onPostExecute reports only to it.
                throw new IllegalStateException("Cannot handle more than one listener!");

            }
            hasListener = true;

        } else {
            this.listener = listener;
        }

        return hasListener;
    }

    private void registerToken() {

        new AsyncTask<Void, Void, String>(){

            // Runs on the AsyncTask worker thread. On IOException, the error callback and the
            // crash log run here and null is returned, so onPostExecute then also reports "Token
            // is null" and calls onFailed.
            @Override
            protected String doInBackground(Void... params) {

                String regId = null;

                try {
                    regId = gcm.register(SENDER_ID);
                } catch (final IOException ex) {
                    onServiceError.onServiceError("Can't get token!", ex);
                    Kocka.logToCrashlytics(Level.ERROR, new LogCallback() {
                        @Override
                        public void onEnabled(LogManager logManager) {

                            logManager.logException("Can't get token!", ex);
                        }
                    });
                }

                return regId;
            }

            @Override
            protected void onPostExecute(String registrationId) {
                super.onPostExecute(registrationId);

                // A non-null id goes to the token callback before the listener. Either way the
                // listener field is cleared afterwards, so the next loadToken can start a new
                // registration.
                if (registrationId != null) {
                    onTokenLoadedFromService.onTokenLoadedFromService(registrationId);
                    listener.onFinished(registrationId);
                } else {
                    onServiceError.onServiceError("Token is null", null);
                    listener.onFailed();
                }
                listener = null;
            }
        }.execute(null, null, null);
    }

    public boolean checkPlayServices() {

        boolean result;

        // After the first call, this returns the stored flag. Later direct checks through
        // checkPlayServicesWithUpdateDialog or checkPlayServicesWithoutUpdateDialog also refresh
        // that flag when the default check is installed.
        if (!performCheckServices) {
            result = googlePlayServicesAvailable;
        } else {
            // The first call may show the update dialog. Its result is stored here, so the flag
            // also reflects a replacement check that does not write the field itself.
            googlePlayServicesAvailable = checkPlayServicesWithUpdateDialog();
            performCheckServices = false;
            result = googlePlayServicesAvailable;
        }

        return result;
    }

    public void setPushServicesCheck(PushServicesCheck pushServicesCheck) {
        this.pushServicesCheck = pushServicesCheck;
    }

    public boolean checkPlayServicesWithUpdateDialog() {
        return pushServicesCheck.checkServicesAvailableWithUpdateDialog();
    }

    public boolean checkPlayServicesWithoutUpdateDialog() {
        return pushServicesCheck.checkServicesAvailableWithoutUpdateDialog();
    }

    private boolean checkPlayServicesWithoutCache(boolean showUpdateDialog) {

        // Keeps the previous status so that a change from unavailable to available can be detected
        // below.
        boolean oldPlayServicesStatus = googlePlayServicesAvailable;

        final int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        if (resultCode != ConnectionResult.SUCCESS) {
            // Recoverable errors may get the update dialog. Any other non-success code is reported
            // as an unsupported device.
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                if (showUpdateDialog) {
                    // The dialog needs an activity, so it is queued as a task that receives an
                    // LsFragmentActivity instead of being built from the stored context.
                    LsFragmentActivity.ActivityTaskQueue.addTask(new LsFragmentActivity.ActivityTaskQueue.Task() {

                        @Override
                        public void run(LsFragmentActivity activity) {
                            GooglePlayServicesUtil.getErrorDialog(resultCode, activity,
                                    PLAY_SERVICES_RESOLUTION_REQUEST).show();
                        }
                    });
                }
                onServiceError.onServiceError("User recoverable error: '"+resultCode+"'", null);
            } else {
                onServiceError.onServiceError("Unsupported device", null);
                Kocka.logToCrashlytics(Level.WARNING, new LogCallback() {
                    @Override
                    public void onEnabled(LogManager logManager) {
                        logManager.log("Unsupported device!");
                    }
                });
            }
            googlePlayServicesAvailable = false;

        } else {
            googlePlayServicesAvailable = true;
        }

        // Fires only on a change from false to true. For example, a first SUCCESS after starting
        // false calls onBecomeAvailable, and a second SUCCESS does not.
        if (!oldPlayServicesStatus && googlePlayServicesAvailable) {
            onServiceBecomeAvailableListener.onBecomeAvailable();
        }

        return googlePlayServicesAvailable;
    }

}
