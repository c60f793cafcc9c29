package eu.ralravik.RalraVik_cz.sportList;

/**
 * The sports the app family knows; {@link SportsGetter} picks the ones this build offers.
 */
public enum SportType {
    /**
     * The id is what Sports.getById matches. The position of each key is its index in
     * Sport.getTrans, so inserting or removing a key shifts every later index. That includes the
     * empty fillers.
     */
    TENNIS(2, "TRANS_SPORT_TENNIS", new String[]{
            "TRANS_SPORT_TENNIS",
            "TRANS_TENNIS_NO_MATCH_TODAY",
            "TRANS_TENNIS_NO_MATCH_THIS_DAY",
            "TRANS_TENNIS_NO_LAST_MATCH_IN_DAYS",
            "TRANS_TENNIS_LAST_MATCH",
            "TRANS_TENNIS_NO_NEXT_MATCH_IN_DAYS",
            "TRANS_TENNIS_NEXT_MATCH",
            "TRANS_TENNIS_NO_MYGAMES",
            // 8 to 39: texts of the event detail; an empty key reads as an empty text
            "", "TRANS_TENNIS_LOST_SERVE",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "TRANS_TENNIS_CURRENT_GAME"
    });

    private final int id;
    private final String nameKey;
    private final String[] transKeys;

    SportType(int id, String nameKey, String[] transKeys) {
        this.id = id;
        this.nameKey = nameKey;
        this.transKeys = transKeys;
    }

    public int getId() {
        return id;
    }

    String getNameKey() {
        return nameKey;
    }

    /**
     * Translation key of the sport's text with the given index (see {@link Sport#getTrans(int)}).
     */
    String getTransKey(int index) {
        // The index must be 0 to 39; any other index throws ArrayIndexOutOfBoundsException.
        return transKeys[index];
    }
}
