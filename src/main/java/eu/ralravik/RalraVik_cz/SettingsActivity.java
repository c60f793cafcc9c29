package eu.ralravik.RalraVik_cz;

public class SettingsActivity extends SettingsActivityAbstract {

    /**
     * Order of setup calls fixes the on-screen order of sections.
     */
    @Override
    protected void prepareView() {

        /**
         * Odds settings
         */
        setupOddsSettings();

        /**
         * Push notification settings
         */
        setupPushSettings();
        setupPushErrorMessage();

        /**
         * Ordering of matches in Your Favourites
         */
        setupEventsSort();

        setupRateAppButton();

        setupContactFormSender();

        /**
         * Privacy policy button
         */
        setupPrivacyPolicyButton();
    }
}
