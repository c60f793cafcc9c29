package eu.ralravik.RalraVik_cz;

import android.content.Context;
import android.content.Intent;

import eu.ralravik.RalraVik_cz.sportList.Sport;
import eu.ralravik.RalraVik_cz.sportList.Sports;

/**
 * Screen that shows one sport. The sport comes in the ARG_SPORT_ID extra (-1 or an unknown id:
 * none), the int in ARG_EVENT_PARTICIPANT_ID is handed on as the screen's day when it starts the
 * next screen of its stack.
 */
public abstract class SportActivity extends LsFragmentActivity {

    public static final String ARG_SPORT_ID = "ARG_SPORT_ID";
    public static final String ARG_EVENT_PARTICIPANT_ID = "ARG_EVENT_PARTICIPANT_ID";

    /**
     * One navigator per screen.
     */
    private final Navigator navigator = new Navigator();

    public Sport getSport() {
        // -1 when the extra is missing.
        return Sports.getById(getIntent().getIntExtra(ARG_SPORT_ID, -1));
    }

    public int getDay() {
        // 0 when the extra is missing.
        return getIntent().getIntExtra(ARG_EVENT_PARTICIPANT_ID, 0);
    }

    public Navigator getNavigator() {
        return navigator;
    }

    /**
     * Makes the intents that move between the app's screens.
     */
    public static class Navigator {

        public Intent getEventListActivityIntent(Context context) {
            return new Intent(context, EventListActivity.class);
        }
    }
}
