/*
 * Side-menu row types whose ids are the ordinals: SETTINGS 0, HEADER 1, SPORT 2; getCount returns
 * 3.
 */
package eu.ralravik.RalraVik_cz.view.sidemenu;

public enum SportMenuViewTypes {
    SETTINGS,
    HEADER,
    SPORT;

    private static final int count = SportMenuViewTypes.values().length;

    final int id;

    SportMenuViewTypes() {
        this.id = this.ordinal();
    }

    public int getId() {
        return id;
    }

    public static int getCount() {
        return count;
    }
}
