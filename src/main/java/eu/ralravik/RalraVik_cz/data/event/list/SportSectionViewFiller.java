package eu.ralravik.RalraVik_cz.data.event.list;

import eu.ralravik.RalraVik_cz.sportList.Sport;
import eu.ralravik.RalraVik_cz.sportList.Sports;

/**
 * Sport section rows of the My Games list.
 */
public class SportSectionViewFiller {

    /**
     * A sport section is shown only when the build offers more than one sport.
     */
    public static boolean canAddSectionView(Sport sport) {
        return sport != null && Sports.getAll().size() > 1;
    }
}
