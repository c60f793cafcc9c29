package eu.ralravik.RalraVik_cz.sportList;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.Translate;
import eu.ralravik.javalib.mvp.actionbar.view.ActionBarConfig;

/**
 * One sport of the app: its id, its translated name and texts and the look of its action bar.
 */
public class Sport {

    private final SportType sportType;

    /**
     * Package-private so that only Sports creates Sport objects, one for each sport the build
     * offers.
     */
    Sport(SportType sportType) {
        this.sportType = sportType;
    }

    public int getId() {
        return sportType.getId();
    }

    public SportType getSportType() {
        return sportType;
    }

    /**
     * Translated on every call, so a change of language shows on the next call without rebuilding
     * the Sport.
     */
    public String getName() {
        return Translate.get(sportType.getNameKey());
    }

    /**
     * Translated sport text: 0 name, 1 no match today, 2 no match on the day, 3 no last match in
     * the calendar range (%s days), 4 last match on [time], 5 no next match in the range (%s days),
     * 6 next match on [time], 7 no my games, 9 lost serve (match history), 39 current game.
     */
    public String getTrans(int index) {
        // An index outside 0 to 39 throws ArrayIndexOutOfBoundsException from
        // SportType.getTransKey.
        return Translate.get(sportType.getTransKey(index));
    }

    public ActionBarConfig getActionBarConfig() {
        // A new config on every call. Every sport gets the same color and icon.
        return new ActionBarConfig() {
            @Override
            public int getColor() {
                return R.color.black_like;
            }

            @Override
            public int getImageResourceId() {
                return R.drawable.layout_sport_menu_icon;
            }
        };
    }

    @Override
    public String toString() {
        // Anything that prints a Sport shows its translated name.
        return getName();
    }
}
