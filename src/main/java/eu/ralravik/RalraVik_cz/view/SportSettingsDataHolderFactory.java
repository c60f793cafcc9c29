package eu.ralravik.RalraVik_cz.view;

/**
 * Kinds of per-sport settings lists; the chosen type travels to SettingsSportNotificationsActivity
 * in its "ATTRIBUTE_SETTING_TYPE" extra.
 */
public class SportSettingsDataHolderFactory {

    public enum SettingsTypes {
        /**
         * The only kind, so the extra can only hold this value or none.
         */
        NOTIFICATIONS
    }
}
