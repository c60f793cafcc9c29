/*
 * Shows one fragment in a single pane and keeps a back stack of fragment argument bundles in its
 * intent extras, with the top at the end of the list. A request for a different fragment arrives
 * in onNewIntent, pushes the current arguments and relaunches with the grown stack. Back pops the
 * top bundle into a fresh instance, or opens the event list when the stack is empty and this is
 * the task root. Turning to landscape hands the stack to the event list activity and finishes.
 */
package eu.ralravik.RalraVik_cz;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import eu.ralravik.javalib.mvp.utils.ViewListener;

import java.util.ArrayList;

public class RightPaneActivity extends SportActivity {
    /**
     * Set only in portrait onCreate, and stays null when the activity starts in landscape.
     */
    private LsFragment fragment;
    private static final String ARG_LAUNCHED_FROM_APP = "ARG_LAUNCHED_FROM_APP";
    private static final String ARG_RIGHT_PANE_STACK = "ARG_RIGHT_PANE_STACK";

    /**
     * Marks launches made by onBackPressed to rebuild a stacked screen, and such launches skip the
     * opening animation.
     */
    public static final String FLAG_STACK_SYNTHETIC = "FLAG_STACK_SYNTHETIC";
    /**
     * Arguments bundle from which StackFragment creates the fragment, and also the unit stored on
     * the stack.
     */
    public static final String FRAGMENT_ARGUMENTS_BUNDLE = "FRAGMENT_ARGUMENTS_BUNDLE";


    /**
     * Set only by onBackPressed, and makes onPause apply the back transition.
     */
    private boolean performAnimationOnFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_right_pane);


        Intent intent = getIntent();
        // In landscape no fragment is added, and the activity forwards its state and finishes at
        // once.
        if ( getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ) {
            switchToLandscape();

        } else {



            // add fragment
            if ( !intent.getBooleanExtra(FLAG_STACK_SYNTHETIC, false)
                    && intent.getBooleanExtra(ARG_LAUNCHED_FROM_APP, false)) {
                // activity transition animation
                this.overridePendingTransition(R.anim.activity_from_right_open_translate, R.anim.activity_to_left_close_scale);
            }
            fragment = StackFragment.addFragment(intent.getBundleExtra(FRAGMENT_ARGUMENTS_BUNDLE),
                    this.getSupportFragmentManager(), R.id.content_frame);


            // right pane specific buttons click handling
            this.getActionBarFiller().getButtonsManager().setLeftButtonListener(new ViewListener.OnClickListener() {
                @Override
                public void onClick(int viewId) {
                    switch (viewId) {
                        case R.id.abLeftButton:
                            onBackPressed();
                            break;
                    }
                }
            });
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only a change to landscape matters, and turning to portrait keeps this activity.
        if ( newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ) {
            switchToLandscape();
        }
    }

    private void switchToLandscape() {
        // change activity to multi pane
        Intent intent = getNavigator().getEventListActivityIntent(this);
        // Saves the fragment's state into its arguments first, so the bundle pushed next carries
        // it.
        StackFragment.updateFragmentSaveState(getIntent().getBundleExtra(FRAGMENT_ARGUMENTS_BUNDLE), getSupportFragmentManager());
        // send current state to the multi pane activity
        intent.putParcelableArrayListExtra(ARG_RIGHT_PANE_STACK, addAndGetStack(getIntent().getExtras()));
        startActivity(intent);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // if not the same fragment -> push current onto stack and start new activity
        if ( !StackFragment.compareFragment(fragment, intent.getBundleExtra(FRAGMENT_ARGUMENTS_BUNDLE))) {
            // The same fragment leaves the screen untouched. Otherwise a copy of the intent is
            // relaunched, and setFlags replaces the REORDER_TO_FRONT flag from fillIntent with
            // CLEAR_TOP.
            intent = new Intent(intent);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The stack comes from getIntent(), the old intent, so the history grows by the screen
            // being left.
            intent.putParcelableArrayListExtra(ARG_RIGHT_PANE_STACK, addAndGetStack(getIntent().getExtras()));
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle currentFragmentArguments = getIntent().getBundleExtra(FRAGMENT_ARGUMENTS_BUNDLE);
        StackFragment.updateFragmentSaveState(getIntent().getBundleExtra(FRAGMENT_ARGUMENTS_BUNDLE), getSupportFragmentManager());
        outState.putBundle(FRAGMENT_ARGUMENTS_BUNDLE, currentFragmentArguments);
    }

    /**
     * Refreshes the fragment state, then appends the arguments from the given extras to the
     * current stack. Callers pass this activity's own extras, so the current screen lands on top.
     */
    private ArrayList<Bundle> addAndGetStack(Bundle bundle) {
        ArrayList<Bundle> stack = getStack();
        Bundle fragmentBundle = bundle.getBundle(FRAGMENT_ARGUMENTS_BUNDLE);
        StackFragment.updateFragmentSaveState(getIntent().getBundleExtra(FRAGMENT_ARGUMENTS_BUNDLE), getSupportFragmentManager());
        stack.add(fragmentBundle);
        return stack;
    }

    /**
     * Falls back to a new empty list when the intent carries no stack.
     */
    private ArrayList<Bundle> getStack() {
        Intent intent = getIntent();
        return intent.hasExtra(ARG_RIGHT_PANE_STACK) ? intent.<Bundle>getParcelableArrayListExtra(ARG_RIGHT_PANE_STACK) : new ArrayList<Bundle>();
    }

    /**
     * if there is ancestor -> start next RightPaneActivity
     * else proceed default behavior for switching back to Default pane
     */
    @Override
    public void onBackPressed() {
        // signalize that at the end onPause() activity must perform special switching animation
        this.performAnimationOnFinish = true;

        // A non-empty stack rebuilds the previous screen with the same day and sport. An empty one
        // starts the event list only at the task root. This activity finishes either way.
        ArrayList<Bundle> stack = getStack();
        if ( !stack.isEmpty()) {
            Intent intent = new Intent(this, RightPaneActivity.class);
            intent.putExtra(FLAG_STACK_SYNTHETIC, true);
            // Without a sport the id passed is -1.
            int sportId = getSport() != null ? getSport().getId() : -1;
            // set same day and sport
            fillIntent(intent, stack, getDay(), sportId);
            startActivity(intent);
        } else if (isTaskRoot()) {
            startActivity(getNavigator().getEventListActivityIntent(this));
        }

        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // this animation is used when leaving via back press
        if (this.performAnimationOnFinish) {
            // Applies the slide-back transition as the activity finishes after a back press.
            this.overridePendingTransition(R.anim.activity_from_left_open_translate, R.anim.activity_to_right_close_translate);
        }

    }

    @Override
    public boolean actionBarAccessPermitted(Object extra) {
        return true;
    }

    /**
     * [static] Use values of arguments as extras when creating intent to start RightPaneActivity
     */

    public static void fillIntent(Intent intent, Class<? extends LsFragment> whichFragmentWantToStart, String fragmentTag, Bundle bundle, int participantId, int sport) {
        // Marks the launch as coming from the app, so portrait onCreate plays the opening
        // animation unless FLAG_STACK_SYNTHETIC is set.
        fillIntent(intent, whichFragmentWantToStart, fragmentTag, bundle, participantId, sport, true);
    }

    public static void fillIntent(Intent intent, Class<? extends LsFragment> whichFragmentWantToStart, String fragmentTag, Bundle bundle, int participantId, int sport, boolean launchedFromApp) {
        Bundle fBundle = StackFragment.makeArguments(whichFragmentWantToStart, fragmentTag, bundle);
        // REORDER_TO_FRONT brings a running instance forward and delivers the intent to
        // onNewIntent, where a different fragment triggers a stack push.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra(FRAGMENT_ARGUMENTS_BUNDLE, fBundle);
        intent.putExtra(ARG_EVENT_PARTICIPANT_ID, participantId);
        intent.putExtra(ARG_SPORT_ID, sport);
        intent.putExtra(RightPaneActivity.ARG_LAUNCHED_FROM_APP, launchedFromApp);
    }

    public static void fillIntent(Intent intent, ArrayList<Bundle> stack, int participantId, int sport) {
        // Pops the last bundle to become the fragment arguments and sends the rest on as the
        // stack. This mutates the list and needs it non-empty: [A, B] launches B with stack [A].
        int index = stack.size() - 1;
        Bundle topStack = stack.get(index);
        stack.remove(index);
        intent.putExtra(ARG_RIGHT_PANE_STACK, stack);
        intent.putExtra(FRAGMENT_ARGUMENTS_BUNDLE, topStack);
        intent.putExtra(ARG_EVENT_PARTICIPANT_ID, participantId);
        intent.putExtra(ARG_SPORT_ID, sport);
    }

}
