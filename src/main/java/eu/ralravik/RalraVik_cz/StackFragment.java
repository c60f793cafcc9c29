package eu.ralravik.RalraVik_cz;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Describes a fragment by an argument bundle (its class, its tag, its own arguments and, once
 * saved, its state) so that screens can keep fragments on a stack of bundles and build them again.
 */
public final class StackFragment {

    private static final String ARG_CLASS = "STACK_FRAGMENT_CLASS";
    private static final String ARG_TAG = "STACK_FRAGMENT_TAG";
    private static final String ARG_ARGUMENTS = "STACK_FRAGMENT_ARGUMENTS";
    private static final String ARG_SAVED_STATE = "STACK_FRAGMENT_SAVED_STATE";

    private StackFragment() {
    }

    /**
     * With no tag the class name is the fragment's tag.
     */
    public static Bundle makeArguments(Class<? extends LsFragment> fragmentClass, String fragmentTag, Bundle arguments) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_CLASS, fragmentClass.getName());
        // Two entries of the same class without a tag get the same tag, so addFragment returns the
        // first fragment for the second entry.
        bundle.putString(ARG_TAG, fragmentTag != null ? fragmentTag : fragmentClass.getName());
        bundle.putBundle(ARG_ARGUMENTS, arguments);
        return bundle;
    }

    /**
     * Adds the described fragment to the container, with its saved state if the bundle holds one.
     * A fragment with the same tag that the manager already has (restored after a recreation) is
     * returned instead.
     */
    public static LsFragment addFragment(Bundle bundle, FragmentManager fragmentManager, int containerId) {
        String tag = bundle.getString(ARG_TAG);
        // Looked up before anything is made, so a bundle added twice keeps one fragment per tag.
        Fragment existing = fragmentManager.findFragmentByTag(tag);
        if (existing != null) {
            return (LsFragment) existing;
        }
        LsFragment fragment;
        try {
            // The class needs a public no-argument constructor. Any failure becomes an
            // IllegalArgumentException naming the class.
            fragment = (LsFragment) Class.forName(bundle.getString(ARG_CLASS)).newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot make fragment " + bundle.getString(ARG_CLASS), e);
        }
        fragment.setArguments(bundle.getBundle(ARG_ARGUMENTS));
        Fragment.SavedState savedState = bundle.getParcelable(ARG_SAVED_STATE);
        if (savedState != null) {
            // The saved state must be set before the fragment is added. The manager reads it only
            // when it creates the fragment's state.
            fragment.setInitialSavedState(savedState);
        }
        // commit runs later on the main thread, so the returned fragment is not yet added when
        // this method returns.
        fragmentManager.beginTransaction().add(containerId, fragment, tag).commit();
        return fragment;
    }

    /**
     * Stores the state of the described fragment, if the manager holds it, into the bundle.
     */
    public static void updateFragmentSaveState(Bundle bundle, FragmentManager fragmentManager) {
        if (bundle == null) {
            return;
        }
        Fragment fragment = fragmentManager.findFragmentByTag(bundle.getString(ARG_TAG));
        // Only an added fragment has a state the manager can save. Otherwise the bundle keeps
        // whatever state it already held.
        if (fragment != null && fragment.isAdded()) {
            bundle.putParcelable(ARG_SAVED_STATE, fragmentManager.saveFragmentInstanceState(fragment));
        }
    }

    /**
     * True when the bundle describes this fragment: same class and same tag.
     */
    public static boolean compareFragment(LsFragment fragment, Bundle bundle) {
        // This gives false for a null fragment, a null bundle, or a fragment whose tag differs
        // from the bundle's.
        return fragment != null && bundle != null
                && fragment.getClass().getName().equals(bundle.getString(ARG_CLASS))
                && bundle.getString(ARG_TAG).equals(fragment.getTag());
    }
}
