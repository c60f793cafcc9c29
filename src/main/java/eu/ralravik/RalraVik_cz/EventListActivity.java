package eu.ralravik.RalraVik_cz;

import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * The event list screen; RightPaneActivity hands it its stack (ARG_RIGHT_PANE_STACK), the current
 * fragment last, when it goes to landscape. In landscape the right pane shows that fragment.
 */
public class EventListActivity extends SportActivity {
    private static final String ARG_RIGHT_PANE_STACK = "ARG_RIGHT_PANE_STACK";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_right_pane);
        ArrayList<Bundle> stack = getIntent().getParcelableArrayListExtra(ARG_RIGHT_PANE_STACK);
        if (stack != null && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            StackFragment.addFragment(stack.get(stack.size() - 1), getSupportFragmentManager(), R.id.content_frame);
        }
    }

    @Override
    public boolean actionBarAccessPermitted(Object extra) {
        return true;
    }
}
