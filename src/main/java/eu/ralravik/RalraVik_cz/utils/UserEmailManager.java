package eu.ralravik.RalraVik_cz.utils;

import eu.ralravik.RalraVik_cz.storage.DataStorage;

/**
 * Remembers the e-mail the user last typed or logged in with, so forms can offer it.
 */
public class UserEmailManager {

    private static final String KEY_LAST_USED_EMAIL = "last_used_email";
    /**
     * Kept in a preferences file of its own.
     */
    private static final DataStorage storage = new DataStorage("user_email");

    /**
     * @return the last used e-mail, or null when none is known
     */
    public static String getUserEmail() {
        return storage.getString(KEY_LAST_USED_EMAIL);
    }

    public static void notifyLastUsedEmail(String email) {
        // A null email removes the key in SharedPreferences, so getUserEmail returns null again.
        storage.putString(KEY_LAST_USED_EMAIL, email);
    }
}
