package eu.ralravik.RalraVik_cz.data.event.list;

import android.content.Context;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.sportList.Sport;
import eu.ralravik.RalraVik_cz.sportList.Sports;
import eu.ralravik.RalraVik_cz.view.event.list.item.section.SportSectionHolder;
import eu.ralravik.RalraVik_cz.view.util.ViewHolderFiller;

/**
 * Fills a sport section row with the sport's name.
 */
public class SportSectionViewFiller implements ViewHolderFiller<SportSectionHolder, Sport> {

    /**
     * A sport section is shown only when the build offers more than one sport.
     */
    public static boolean canAddSectionView(Sport sport) {
        // A null sport never gets a section. With a single sport in Sports.getAll(), the header
        // would only repeat it.
        return sport != null && Sports.getAll().size() > 1;
    }

    /**
     * The name view is looked up on each fill rather than kept in the holder.
     */
    @Override
    public void fillHolder(Context context, SportSectionHolder holder, Sport sport) {
        ((TextView) holder.root.findViewById(R.id.fragment_listEvent_sport_textView_sportName)).setText(sport.getName());
    }
}
