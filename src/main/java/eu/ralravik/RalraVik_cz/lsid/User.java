package eu.ralravik.RalraVik_cz.lsid;

import android.util.Patterns;

import eu.ralravik.RalraVik_cz.utils.UserEmailManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's user account: logged in through a social network at the account server (see Net).
 */
public class User {

    private static User instance;

    /**
     * Copy-on-write, so a callback may add callbacks while they are being notified.
     */
    private final List<UserCallback> userCallbacks = new CopyOnWriteArrayList<>();
    private UserFromSocialNetwork loggedUser;

    private User() {
    }

    /**
     * Synchronized, so threads racing on the first call share one instance.
     */
    public static synchronized User getInstance() {
        if (instance == null) {
            instance = new User();
        }
        return instance;
    }

    public static boolean isValidEmail(String email) {
        // Null, or an address not matching the platform's pattern, is invalid.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public void addUserCallback(UserCallback userCallback) {
        userCallbacks.add(userCallback);
    }

    /**
     * Sends the social network's login to the account server; the callbacks hear onLogin once it
     * has accepted it.
     */
    public void loginUsingSocialNetwork(UserFromSocialNetwork userFromSocialNetwork) {
        // A new Net per login; what it keeps for resending lives in shared storage.
        new Net().loginUsingSocialNetwork(userFromSocialNetwork);
    }

    void onLoginSuccess(UserFromSocialNetwork userFromSocialNetwork) {
        // Stored before the callbacks run, so they see isLoggedIn true and the new name and email.
        loggedUser = userFromSocialNetwork;
        if (isValidEmail(userFromSocialNetwork.getEmail())) {
            UserEmailManager.notifyLastUsedEmail(userFromSocialNetwork.getEmail());
        }
        for (UserCallback userCallback : userCallbacks) {
            // Each callback hears onLogin, then onChange.
            userCallback.onLogin();
            userCallback.onChange();
        }
    }

    /**
     * The account server told (by a push message) that the user's data changed there; the
     * callbacks hear onChange.
     */
    public void onDataChanged() {
        for (UserCallback userCallback : userCallbacks) {
            userCallback.onChange();
        }
    }

    public boolean isLoggedIn() {
        return loggedUser != null;
    }

    public String getName() {
        return loggedUser != null ? loggedUser.getName() : null;
    }

    public String getEmail() {
        return loggedUser != null ? loggedUser.getEmail() : null;
    }

    /**
     * Hears the user's account changes; override what is wanted.
     */
    public static class UserCallback {
        public void onLogin() {
        }

        public void onLogout() {
        }

        public void onChange() {
        }

        public void onRegistrationSuccess() {
        }
    }
}
