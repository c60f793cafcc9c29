/*
 * Declares every configuration key the app reads, each bound at class initialisation to a
 * ConfigValueResolver chain that decides where its value comes from. Plain keys read an Android
 * resource; keys given a ConfigEntity type prefer a value pushed by web config and fall back to
 * the resource. Some keys wrap another resolver, so that their value depends on a parent flag or
 * is rewritten by a proxy. The active resolver can be swapped at run time, while the resolver
 * built by the constructor is kept as the default.
 */
package eu.ralravik.RalraVik_cz.config;

import eu.ralravik.RalraVik_cz.App;
import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.config.firebase.RemoteConfigValueResolver;
import eu.ralravik.RalraVik_cz.data.webConfig.ConfigEntity;
import eu.ralravik.RalraVik_cz.utils.debug.mode.DebugModeHolder;
import eu.ralravik.javalib.utils.debug.mode.DebugOverrideRunner;

public enum Keys {

    /**
     * Most keys use the single-argument form and take their value from the named string or integer
     * resource.
     */
    APP_NAME(R.string.app_name),
    DEFAULT_APP_LOCALE(R.string.config_default_app_locale),

    LANGUAGE(R.string.config_language),
    LANGUAGE_ID(R.integer.config_languageId),
    APP_GIT_VERSION(R.string.config_appGitVersion),

    /**
     * In the two-argument form a web config value for DATA_DOMAIN_OVERRIDE wins; otherwise the
     * data_domain resource is used.
     */
    DATA_DOMAIN(R.string.data_domain, ConfigEntity.ConfigTypes.DATA_DOMAIN_OVERRIDE),
    DATA_DOMAIN_FALLBACK(R.string.data_domain_fallback),
    DATA_URL_TEMPLATE(R.string.data_url_template),
    AFFILIATE_URL_TEMPLATE(R.string.affiliate_url_template),
    SEARCH_TOP_QUERY_URL_TEMPLATE(R.string.search_top_query_url_template),
    /**
     * Builds the URL from the template key and the domain key; both must be declared above,
     * because a simple-name reference to a later constant does not compile here.
     */
    DATA_URL(new UrlValueResolver(DATA_URL_TEMPLATE, DATA_DOMAIN)),
    /**
     * Resolved exactly like DATA_URL, from the same template and domain.
     */
    DATA_URL_CONFIG_FEED(new UrlValueResolver(DATA_URL_TEMPLATE, DATA_DOMAIN)),
    /**
     * Uses the same template as the main feed but with the fallback domain.
     */
    DATA_ALTER_URL_CONFIG_FEED(new UrlValueResolver(DATA_URL_TEMPLATE, DATA_DOMAIN_FALLBACK)),
    LINK_AFFILIATE(new UrlValueResolver(AFFILIATE_URL_TEMPLATE, DATA_DOMAIN)),
    SEARCH_TOP_QUERY_URL(new UrlValueResolver(SEARCH_TOP_QUERY_URL_TEMPLATE, DATA_DOMAIN)),
    SHARE_DOMAIN(R.string.share_domain, ConfigEntity.ConfigTypes.DATA_SHARE_DOMAIN),

    CALENDAR_RANGE(R.string.config_calendarRange),
    PROJECT_TYPE(R.string.config_projectType),
    PROJECT_NAME(R.string.config_projectName),
    PROJECT_ID(R.string.config_projectId),
    PARENT_PROJECT_ID(R.string.config_parentProjectId),
    /**
     * Has no resource default: with no web config value it falls back to an
     * EmptyConfigValueResolver.
     */
    BOOKMAKER_ID(
            new WebConfigValueResolver(
                    "BOOKMAKER_ID",
                    new EmptyConfigValueResolver(),
                    ConfigEntity.ConfigTypes.ODDS_BOOKMAKER_ID
            )
    ),

    LSID_PARENT_PROJECT_ID(R.string.config_lsidParentProjectId),

    BANNER_AD_UNIT_ID_MOPUB_LEAGUES(R.string.config_banner_ad_unit_mopub_main_id),
    BANNER_AD_UNIT_ID_MOPUB_MATCHES(R.string.config_banner_ad_unit_mopub_match_id),
    BANNER_AD_UNIT_ID_MOPUB_DETAIL(R.string.config_banner_ad_unit_mopub_detail_id),

    GA_CODE(R.string.config_ga_trackingId),
    FEED_SIGN(R.string.config_feedSign),
    ODDS_ENABLE(R.string.config_odds_enable, ConfigEntity.ConfigTypes.ODDS_ENABLE),
    ODDS_FORMAT(R.string.config_oddsFormat),
    ODDS_FORMATS(R.string.config_oddsFormats),
    UPDATE_INTERVAL(R.string.config_updaterInterval),
    STORAGE_DIRECTORY(R.string.config_storageDirectory),
    STORAGE_DIRECTORY_IMAGE(R.string.config_storageDirectoryImage),
    LINK_IMAGE(R.string.config_link_image),
    LINK_BOOKAMKER_IMAGE(R.string.config_link_bookmaker_image),

    /**
     * The resource value gets an underscore and the package name appended, so a value dir in
     * package p resolves to dir_p.
     */
    STORAGE_DIRECTORY_CUSTOM_APK(new ResourceConfigValueResolver(R.string.config_storageDirectoryCustomApk),
            new ConfigValueResolverWrapper.ConfigValueResolverProxy() {
                @Override
                public String getString(String value) {
                    return value + "_" + App.getInstance().getPackageName();
                }
            }
    ),

    EVENT_DETAIL_PARTICIPANT_IMAGE_SMALLER_SIZE(R.string.config_event_detail_participant_image_smaller_size),
    EVENT_DETAIL_PARTICIPANT_IMAGE_SMALLER_SIZE_PADDING(R.string.config_event_detail_participant_image_smaller_size_padding),

    EVENT_DETAIL_PARTICIPANT_IMAGE_DIVIDER(R.string.config_event_detail_participant_image_divider),

    MIDNIGHT_REFRESH_INTERVAL(R.string.config_midnight_refresh_interval),
    FOLLOW_US(R.string.config_followUs),
    COTACT_URL(R.string.config_contactUrl),
    MY_TEAMS_UPCOMING_DAYS_OFFSET(R.string.config_myTeamsUpcomingDaysOffset),
    MY_TEAMS_ENABLED(R.string.config_myTeamsEnabled),
    USE_SEPARATE_MYGAMES_MYTEAMS_MENU(R.string.config_use_separate_myteams_mygames_menu),
    EVENT_DETAIL_UPDATER_PRELOAD_FEEDS(R.string.config_event_detail_updater_preload_feeds),
    EVENT_DETAIL_UPDATER_PRELOAD_STANDINGS(R.string.config_event_detail_updater_preload_standings),
    TERMS_AND_CONDITIONS_URL(R.string.config_termsAndConditionsUrl),
    PRIVACY_POLICY_URL(R.string.config_privacyPolicyUrl),

    REQUEST_TIMEOUT_CONNECTION(R.integer.config_request_timeout_connection),
    REQUEST_TIMEOUT_SOCKET(R.integer.config_request_timeout_socket),

    /**
     * Each odds detail flag is resolved through DependOnParentConfigResolver with ODDS_ENABLE as
     * the parent, around a web config value that falls back to the flag's own resource.
     */
    DETAIL_ODDS_COMPARISON_ENABLE(ODDS_ENABLE, R.string.config_detail_odds_comparison_enable, ConfigEntity.ConfigTypes.DETAIL_ODDS_COMPARISON_ENABLE),
    DETAIL_ODDS_AFFILIATE_ENABLE(ODDS_ENABLE, R.string.config_detail_odds_affiliate_enable, ConfigEntity.ConfigTypes.DETAIL_ODDS_AFFILIATE_ENABLE),
    DETAIL_ODDS_BETSLIP_ENABLE(ODDS_ENABLE, R.string.config_detail_odds_betslip_enable, ConfigEntity.ConfigTypes.DETAIL_ODDS_BETSLIP_ENABLE),
    DETAIL_ODDS_ENABLE(ODDS_ENABLE, R.string.config_detail_odds_enable, ConfigEntity.ConfigTypes.DETAIL_ODDS_ENABLE),
    DETAIL_ODDS_LIVE_ENABLE(ODDS_ENABLE, R.string.config_detail_odds_live_enable, ConfigEntity.ConfigTypes.DETAIL_ODDS_LIVE_ENABLE),
    DETAIL_ODDS_LIVE_BET_BUTTON_ENABLE(ODDS_ENABLE, R.string.config_detail_odds_live_bet_button_enable, ConfigEntity.ConfigTypes.DETAIL_ODDS_LIVE_BET_BUTTON_ENABLE),

    DETAIL_BROADCASTING_ENABLE(R.string.config_detail_broadcasting_enable, ConfigEntity.ConfigTypes.DETAIL_BROADCASTING_ENABLE),
    DETAIL_BROADCASTING_BOOKMAKERS_DISABLE(R.string.config_detail_broadcasting_bookmakers_disable, ConfigEntity.ConfigTypes.DETAIL_BROADCASTING_BOOKMAKERS_DISABLE),
    DETAIL_HIGHLIGHTS_ENABLE(R.string.config_detail_highlights_enable, ConfigEntity.ConfigTypes.DETAIL_HIGHLIGHTS_ENABLE),

    /**
     * ANALYTICS_FIREBASE_STATE is read and listened to by the Firebase tracker, which enables
     * itself only for the value on.
     */
    GOOGLE_ANALYTICS_STATE(R.string.config_google_analytics_state, ConfigEntity.ConfigTypes.GOOGLE_ANALYTICS_STATE),
    ANALYTICS_FIREBASE_STATE(R.string.config_analytics_firebase_state, ConfigEntity.ConfigTypes.ANALYTICS_FIREBASE_STATE),
    PUSH_NOTIFICATION_TYPES(R.string.config_push_notification_types),
    PUSH_SUBSCRIBE_URL(R.string.config_push_subscribe_url),
    SEARCH_MIN_QUERY_LENGTH(R.integer.config_search_min_query_length),

    /**
     * Depends on ODDS_ENABLE like the detail flags, but reads only its resource, with no web
     * config override.
     */
    ODDS_IN_EVENT_LIST_ENABLE(ODDS_ENABLE, R.string.config_odds_in_event_list_enable),

    TWITTER_KEY(R.string.config_social_twitter_key),
    TWITTER_SECRET_KEY(R.string.config_social_twitter_secret_key),
    FACEBOOK_APP_ID(R.string.config_social_facebook_app_id),
    GOOGLE_CLIENT_ID(R.string.config_social_google_client_id),

    LSID_NAMESPACE(R.string.config_lsid_namespace),
    /**
     * The account server's address, ending with a slash; LSID request names are appended to it.
     */
    LSID_URL(R.string.config_lsid_url),
    PARTICIPANT_PAGE_ENABLED(R.string.config_participant_page_enabled),
    USE_LIST_VIEW_STICKY_HEADERS(R.string.config_use_listview_sticky_headers),

    USE_DEBUG_ELEMENTS(R.string.config_use_debug_elements),
    PARTICIPANT_LOGO_ENABLED(R.string.config_participant_logo_enabled, ConfigEntity.ConfigTypes.PARTICIPANT_LOGO_ENABLED),

    REGISTRATION_ENABLED(R.string.config_registration_enabled),
    SPORT_BETTING_TYPES(R.string.config_betting_types),

    /**
     * Takes the remote config value and passes its string through the debug override runner before
     * returning it.
     */
    GEO_IP(new ConfigValueResolverWrapper(
            new RemoteConfigValueResolver("GEO_IP"), new ConfigValueResolverWrapper.ConfigValueResolverProxy() {
        // Created once, during enum class initialisation, with the shared debug mode holder.
        private DebugOverrideRunner debugOverrideRunner = new DebugOverrideRunner(DebugModeHolder.getInstance());

        @Override
        public String getString(String geoIp) {
            return debugOverrideRunner.overrideGeoIp(geoIp);
        }
    })),
    /**
     * Like BOOKMAKER_ID, uses web config only, with an empty resolver as its default.
     */
    GAMBLE_RESPOSIBLY(new WebConfigValueResolver("GAMBLE_RESPOSIBLY", new EmptyConfigValueResolver(), ConfigEntity.ConfigTypes.GAMBLE_RESPONSIBLY)),

    /**
     * The SSL certificate and HTTPS settings take web config values first and fall back to their
     * resources, like the other two-argument keys.
     */
    SERVER_SSL_CERTIFICATES(R.string.config_default_ssl_certificates, ConfigEntity.ConfigTypes.SERVER_SSL_CERTIFICATES),
    USE_HTTPS(R.string.config_use_https, ConfigEntity.ConfigTypes.USE_HTTPS),
    HTTPS_EXCLUSIONS(R.string.config_https_exclusions, ConfigEntity.ConfigTypes.HTTPS_EXCLUSIONS),
    ALWAYS_HTTPS_URLS(R.string.config_always_https_urls),
    ;
    /**
     * Active resolver, which setConfigValueResolver can replace; defaultConfigValueResolver keeps
     * the one built by the constructor.
     */
    private ConfigValueResolver configValueResolver;
    private final ConfigValueResolver defaultConfigValueResolver;

    // constructors
    Keys(int stringRes) {
        // Resource-only key; both fields start as the same resolver object.
        this.configValueResolver = new ResourceConfigValueResolver(stringRes);
        this.defaultConfigValueResolver = this.configValueResolver;
    }

    /**
     * uses webValue for config, falls back to resource string if not defined in config
     */
    Keys(int stringRes, ConfigEntity.ConfigTypes hamanKey) {
        // The enum constant name is passed so that change notifications are reported under this
        // key's name, and the resource supplies the value until web config provides one.
        this.configValueResolver =
                new WebConfigValueResolver(
                        this.name(),
                        new ResourceConfigValueResolver(stringRes),
                        hamanKey
                );
        this.defaultConfigValueResolver = this.configValueResolver;
    }

    /**
     * uses any resolver adds proxy to it to modify value
     */
    Keys(ConfigValueResolver otherConfigValueResolver, ConfigValueResolverWrapper.ConfigValueResolverProxy configValueResolverProxy) {
        // The proxy sees each value from the wrapped resolver and may rewrite it, as
        // STORAGE_DIRECTORY_CUSTOM_APK does for strings.
        this.configValueResolver = new ConfigValueResolverWrapper(otherConfigValueResolver, configValueResolverProxy);
        this.defaultConfigValueResolver = this.configValueResolver;
    }

    Keys(Keys parentConfigKey, int defaultValueResolverResId, ConfigEntity.ConfigTypes hamanKey) {
        // The parent dependency wraps a web config resolver whose fallback is the given resource;
        // the DETAIL_ODDS_* flags use this form.
        this.configValueResolver =
                new DependOnParentConfigResolver(
                        parentConfigKey,
                        new WebConfigValueResolver(
                                this.name(),
                                new ResourceConfigValueResolver(defaultValueResolverResId),
                                hamanKey
                        )
                );
        this.defaultConfigValueResolver = this.configValueResolver;
    }

    Keys(ConfigValueResolver configValueResolver) {
        // Takes a fully built resolver as it is, for keys such as DATA_URL and BOOKMAKER_ID.
        this.configValueResolver = configValueResolver;
        this.defaultConfigValueResolver = this.configValueResolver;
    }

    /**
     * Depends on parent config
     */
    Keys(Keys parent, int valueResolverResId) {
        // Adds the parent dependency over a resource-only value, without any web config lookup.
        this.configValueResolver = new DependOnParentConfigResolver(parent, new ResourceConfigValueResolver(valueResolverResId));
        this.defaultConfigValueResolver = this.configValueResolver;
    }

    /**
     * Returns the resolver currently installed, which may differ from the default after
     * setConfigValueResolver.
     */
    public ConfigValueResolver getConfigValueResolver() {
        return configValueResolver;
    }

    /**
     * Affects every later lookup of this key across the app, since each enum constant is a single
     * shared instance; the default resolver is left untouched.
     */
    public void setConfigValueResolver(ConfigValueResolver configValueResolver) {
        this.configValueResolver = configValueResolver;
    }

    /**
     * Always the resolver built by the constructor, whatever setConfigValueResolver has installed
     * since.
     */
    public ConfigValueResolver getDefaultConfigValueResolver() {
        return defaultConfigValueResolver;
    }
}
