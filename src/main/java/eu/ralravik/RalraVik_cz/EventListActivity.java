package eu.ralravik.RalraVik_cz;

/**
 * The event list screen; RightPaneActivity hands it its stack (ARG_RIGHT_PANE_STACK) when it goes
 * back to the list or to landscape.
 */
public class EventListActivity extends SportActivity {

    @Override
    public boolean actionBarAccessPermitted(Object extra) {
        return true;
    }
}
