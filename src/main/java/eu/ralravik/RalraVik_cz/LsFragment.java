package eu.ralravik.RalraVik_cz;

import android.support.v4.app.Fragment;

/**
 * Base of the fragments that a RightPaneActivity shows; StackFragment makes, adds and compares
 * them by class and tag.
 */
public class LsFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        // Each subclass is tracked under its own simple class name on every resume, including
        // returns from other screens.
        GoogleAnalyticsStatus.getActualTracker().trackFragmentView(getClass().getSimpleName());
    }
}
