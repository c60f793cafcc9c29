package eu.ralravik.RalraVik_cz;

import android.content.Intent;
import android.net.Uri;

import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;

/**
 * Intents that leave the app.
 */
public final class IntentFactory {

    private IntentFactory() {
    }

    /**
     * Opens the privacy policy (Keys.PRIVACY_POLICY_URL) in the browser. It carries
     * FLAG_ACTIVITY_NEW_TASK, so it can be started from the application context.
     */
    public static Intent makePrivacyPolicyIntent() {
        // Uri.parse does not check the address, so an empty or malformed config value still gives
        // an intent.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Config.get(Keys.PRIVACY_POLICY_URL)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
