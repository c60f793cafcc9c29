package eu.ralravik.RalraVik_cz.data.webConfig;

import java.util.Map;

/**
 * One web config as received: the value of each config type it sends.
 */
public class ConfigEntity {

    /**
     * The config types the web config can send; the type string is the key in the feed.
     */
    public enum ConfigTypes {
        DATA_DOMAIN_OVERRIDE,
        DATA_SHARE_DOMAIN,
        ODDS_BOOKMAKER_ID,
        ODDS_ENABLE,
        DETAIL_ODDS_COMPARISON_ENABLE,
        DETAIL_ODDS_AFFILIATE_ENABLE,
        DETAIL_ODDS_BETSLIP_ENABLE,
        DETAIL_ODDS_ENABLE,
        DETAIL_ODDS_LIVE_ENABLE,
        DETAIL_ODDS_LIVE_BET_BUTTON_ENABLE,
        DETAIL_BROADCASTING_ENABLE,
        DETAIL_BROADCASTING_BOOKMAKERS_DISABLE,
        DETAIL_HIGHLIGHTS_ENABLE,
        GOOGLE_ANALYTICS_STATE,
        ANALYTICS_FIREBASE_STATE,
        PARTICIPANT_LOGO_ENABLED,
        GAMBLE_RESPONSIBLY,
        SERVER_SSL_CERTIFICATES,
        USE_HTTPS,
        HTTPS_EXCLUSIONS;

        /**
         * The constant name is the feed key, so renaming a constant stops its value from being
         * read.
         */
        public String getType() {
            return name();
        }
    }

    /**
     * Keys of types not in ConfigTypes are kept but never read through getValue.
     */
    private final Map<String, String> values;

    /**
     * @param values the feed's values by type string
     */
    public ConfigEntity(Map<String, String> values) {
        this.values = values;
    }

    /**
     * The value sent for the type, or null when this config does not send it.
     */
    public String getValue(ConfigTypes type) {
        return values.get(type.getType());
    }
}
