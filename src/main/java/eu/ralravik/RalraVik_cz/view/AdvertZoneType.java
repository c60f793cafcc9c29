package eu.ralravik.RalraVik_cz.view;

import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;

/**
 * Ad zones of the app; the ident is the value of the "zone" attribute of an AdvertZone in XML.
 */
public enum AdvertZoneType {
    /**
     * Idents must stay unique and match the XML zone values; getByIdent returns the first match.
     */
    mopub_leagues(1, Keys.BANNER_AD_UNIT_ID_MOPUB_LEAGUES),
    mopub_matches(2, Keys.BANNER_AD_UNIT_ID_MOPUB_MATCHES),
    mopub_detail(3, Keys.BANNER_AD_UNIT_ID_MOPUB_DETAIL);

    private final int ident;
    private final Keys adUnitIdKey;

    AdvertZoneType(int ident, Keys adUnitIdKey) {
        this.ident = ident;
        this.adUnitIdKey = adUnitIdKey;
    }

    public int getIdent() {
        return ident;
    }

    /**
     * Read from the config on each call, so a changed config counts at once.
     */
    public String getAdUnitId() {
        return Config.get(adUnitIdKey);
    }

    /**
     * Returns null for an unknown ident.
     */
    public static AdvertZoneType getByIdent(int ident) {
        // Linear search; values() copies the array on each call.
        for (AdvertZoneType type : values()) {
            if (type.ident == ident) {
                return type;
            }
        }
        return null;
    }

    /**
     * A zone is shown when it has an ad unit id configured.
     */
    public static boolean isZoneValidToDisplay(AdvertZoneType type) {
        // A null type, as returned for an unknown ident, is never shown.
        return type != null && type.getAdUnitId() != null;
    }
}
