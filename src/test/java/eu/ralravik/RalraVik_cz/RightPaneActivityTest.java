/*
 * Drives RightPaneActivity through Robolectric with intents built by fillIntent, checking which
 * fragment lands in content_frame and what happens on back, on a new intent and in landscape. The
 * back stack rides in the intent as an ARG_RIGHT_PANE_STACK list of fragment bundles. The
 * fragment's own bundle sits under FRAGMENT_ARGUMENTS_BUNDLE, and its STACK_FRAGMENT_ARGUMENTS
 * entry holds the arguments given to fillIntent. Moving between fragments starts another activity
 * and finishes the current one, which the tests observe through the shadow's next started
 * activity.
 */
package eu.ralravik.RalraVik_cz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class RightPaneActivityTest {

    /**
     * Empty subclasses give two distinct fragment classes, so tests can tell "same fragment" from
     * "other fragment" by class alone.
     */
    public static class Page extends LsFragment {
    }

    public static class OtherPage extends LsFragment {
    }

    /**
     * Each intent carries a "name" argument that identifies which fragment ends up shown; 7 and -1
     * go to fillIntent as they stand.
     */
    private static Intent intent(Class<? extends LsFragment> fragment, String name) {
        Bundle arguments = new Bundle();
        arguments.putString("name", name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RightPaneActivity.class);
        RightPaneActivity.fillIntent(intent, fragment, null, arguments, 7, -1);
        return intent;
    }

    private static Bundle fragmentBundle(Intent intent) {
        return intent.getBundleExtra(RightPaneActivity.FRAGMENT_ARGUMENTS_BUNDLE);
    }

    private static ArrayList<Bundle> stack(Intent intent) {
        return intent.getParcelableArrayListExtra("ARG_RIGHT_PANE_STACK");
    }

    @Test
    public void showsFragmentOfIntentInContentFrame() {
        RightPaneActivity activity = Robolectric.buildActivity(RightPaneActivity.class, intent(Page.class, "first")).setup().get();

        LsFragment shown = (LsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(shown instanceof Page);
        assertEquals("first", shown.getArguments().getString("name"));
    }

    @Test
    public void backOpensPreviousFragmentOrEventList() {
        Intent previous = intent(OtherPage.class, "previous");
        ArrayList<Bundle> stack = new ArrayList<>();
        // The stacked entry is an intent's fragment bundle, the same shape fillIntent writes, so
        // back can rebuild OtherPage from it.
        stack.add(fragmentBundle(previous));
        Intent top = intent(Page.class, "top").putParcelableArrayListExtra("ARG_RIGHT_PANE_STACK", stack);
        RightPaneActivity activity = Robolectric.buildActivity(RightPaneActivity.class, top).setup().get();

        // With one stacked entry, back pops it. A new RightPaneActivity is started for that entry
        // and marked synthetic, its remaining stack is empty, and the current activity finishes.
        activity.onBackPressed();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RightPaneActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra(RightPaneActivity.FLAG_STACK_SYNTHETIC, false));
        assertEquals("previous", fragmentBundle(started).getBundle("STACK_FRAGMENT_ARGUMENTS").getString("name"));
        assertTrue(stack(started).isEmpty());
        assertTrue(activity.isFinishing());

        // no stack, as the task root: the event list opens
        activity = Robolectric.buildActivity(RightPaneActivity.class, intent(Page.class, "only")).setup().get();
        // Without a stack, back opens the event list when this activity is the task root; the flag
        // is set after setup and before the press.
        shadowOf(activity).setIsTaskRoot(true);
        activity.onBackPressed();
        assertEquals(EventListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newIntentForOtherFragmentPushesCurrentOne() {
        ActivityController<RightPaneActivity> controller = Robolectric.buildActivity(RightPaneActivity.class, intent(Page.class, "first")).setup();
        RightPaneActivity activity = controller.get();
        LsFragment first = (LsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);

        // An intent for the same fragment class is absorbed in place, even though the name
        // differs: nothing is started and the activity keeps running.
        controller.newIntent(intent(Page.class, "same"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // A different class makes the activity start itself again with CLEAR_TOP as its only flag.
        // The shown fragment is pushed as the single stack entry so back can return to it, and
        // compareFragment matches the live fragment against that stacked bundle.
        controller.newIntent(intent(OtherPage.class, "second"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
        assertEquals("second", fragmentBundle(started).getBundle("STACK_FRAGMENT_ARGUMENTS").getString("name"));
        assertEquals(1, stack(started).size());
        assertTrue(StackFragment.compareFragment(first, stack(started).get(0)));
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeHandsStackToEventList() {
        // In landscape the activity doesn't show its fragment. It forwards the fragment as the top
        // stack entry to EventListActivity and finishes, leaving content_frame empty.
        RightPaneActivity activity = Robolectric.buildActivity(RightPaneActivity.class, intent(Page.class, "first")).setup().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("first", stack(started).get(0).getBundle("STACK_FRAGMENT_ARGUMENTS").getString("name"));
        assertTrue(activity.isFinishing());
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame));

        // Building EventListActivity from the forwarded intent shows that it takes the fragment
        // from the stack into its own content_frame.
        EventListActivity list = Robolectric.buildActivity(EventListActivity.class, started).setup().get();
        LsFragment shown = (LsFragment) list.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertEquals("first", shown.getArguments().getString("name"));
    }
}
