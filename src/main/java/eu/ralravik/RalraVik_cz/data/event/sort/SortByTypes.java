package eu.ralravik.RalraVik_cz.data.event.sort;

import eu.ralravik.RalraVik_cz.Translate;
import eu.ralravik.RalraVik_cz.utils.settings.Settings;

/**
 * Orders of the matches in Your Favourites. The chosen one is stored by name in the settings;
 * with nothing (or an unknown name) stored, the first one is selected.
 */
public enum SortByTypes {

    /**
     * The first constant is the default, so reordering the constants changes what users without a
     * stored choice get.
     */
    TIME("TRANS_SETTINGS_LIVESCORE_ORDER_MATCHES_BY_TIME", "time"),
    COMPETITION("TRANS_SETTINGS_LIVESCORE_ORDER_MATCHES_BY_COMPETITION", "competition");

    private final String labelTrans;
    private final String analyticsPropertySortBy;

    SortByTypes(String labelTrans, String analyticsPropertySortBy) {
        this.labelTrans = labelTrans;
        this.analyticsPropertySortBy = analyticsPropertySortBy;
    }

    public String getLabel() {
        return Translate.get(labelTrans);
    }

    /**
     * Value of the analytics user property for the match order.
     */
    public String getAnalyticsPropertySortBy() {
        return analyticsPropertySortBy;
    }

    public void setSelected() {
        // Stored by constant name, so renaming a constant loses the stored choices; they then fall
        // back to the first constant.
        Settings.setString(Settings.Keys.EVENTS_SORT_BY, name());
    }

    public static SortByTypes getSelected() {
        // A null or unknown name matches no constant below.
        String stored = Settings.getString(Settings.Keys.EVENTS_SORT_BY);
        for (SortByTypes type : values()) {
            if (type.name().equals(stored)) {
                return type;
            }
        }
        return values()[0];
    }
}
