/*
 * Builds the project and geo-IP query parameters for affiliate links from the values held in
 * Config.
 */
package eu.ralravik.RalraVik_cz.view.event.summary;

import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;

/**
 * Query parameters appended to affiliate (bookmaker) links.
 */
public class AffiliateUrl {

    /**
     * Each parameter starts with '&', so it has to be appended to a URL that already has a query
     * part.
     */
    public static String getParamProjectId() {
        return "&project=" + Config.get(Keys.PROJECT_ID);
    }

    public static String getParamGeoIP() {
        return "&geoip=" + Config.get(Keys.GEO_IP);
    }
}
