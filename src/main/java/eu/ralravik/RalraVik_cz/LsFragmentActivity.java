/*
 * Screens reach the platform action bar through actionBarFiller, which writes straight to the
 * ActionBar and remembers the left button's listener. onOptionsItemSelected turns the platform
 * home item into a click on R.id.abLeftButton. onResume and onPause register the activity with
 * ActivityTaskQueue, a queue of static state shared by all screens. Tasks added to it from any
 * thread are posted to the main looper and run in order whenever a screen is resumed.
 */
package eu.ralravik.RalraVik_cz;

import android.app.ActionBar;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;

import eu.ralravik.javalib.mvp.actionbar.view.ActionBarConfig;
import eu.ralravik.javalib.mvp.actionbar.view.ActionBarFiller;
import eu.ralravik.javalib.mvp.utils.ViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: fills the platform action bar through an ActionBarFiller (its home
 * button is the left button) and runs the queued activity tasks while it is in the foreground.
 */
public abstract class LsFragmentActivity extends FragmentActivity {

    /**
     * Each activity gets its own filler, which serves as both the filler and its buttons manager.
     */
    private final ActionBarFillerImpl actionBarFiller = new ActionBarFillerImpl();

    /**
     * Whether the given caller may change this screen's action bar.
     */
    public abstract boolean actionBarAccessPermitted(Object extra);

    public ActionBarFiller getActionBarFiller() {
        return actionBarFiller;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered after super.onResume, so any tasks that waited while no screen was resumed
        // run now, against a fully resumed activity.
        ActivityTaskQueue.setActivity(this);
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so tasks posted from here on wait for the next resumed
        // screen.
        ActivityTaskQueue.clearActivity(this);
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item counts as the left button only when a listener is set; otherwise the
        // platform handles it as usual.
        if (item.getItemId() == android.R.id.home && actionBarFiller.leftButtonListener != null) {
            actionBarFiller.leftButtonListener.onClick(R.id.abLeftButton);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class ActionBarFillerImpl implements ActionBarFiller, ActionBarFiller.ButtonsManager {

        private ViewListener.OnClickListener leftButtonListener;

        @Override
        public ActionBarFiller setTitle(String title) {
            getActionBar().setTitle(title);
            return this;
        }

        @Override
        public ActionBarFiller setSubTitle(String subTitle) {
            getActionBar().setSubtitle(subTitle);
            return this;
        }

        @Override
        public ActionBarFiller setBackground(ActionBarConfig config) {
            ActionBar actionBar = getActionBar();
            // config.getColor() is a color resource id resolved for this activity, and
            // getImageResourceId() becomes the bar's icon.
            actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(LsFragmentActivity.this, config.getColor())));
            actionBar.setIcon(config.getImageResourceId());
            return this;
        }

        @Override
        public ActionBarFiller setTabs(String[] titles, int selected) {
            ActionBar actionBar = getActionBar();
            // Old tabs are removed first, so repeated calls replace the tabs instead of adding
            // more. The tab listeners are empty, so picking a tab changes only the bar's own
            // selection. For example, titles A, B, C with selected 1 add three tabs with B
            // selected.
            actionBar.removeAllTabs();
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
            for (int i = 0; i < titles.length; i++) {
                actionBar.addTab(actionBar.newTab().setText(titles[i]).setTabListener(new ActionBar.TabListener() {
                    @Override
                    public void onTabSelected(ActionBar.Tab tab, android.app.FragmentTransaction ft) {
                    }

                    @Override
                    public void onTabUnselected(ActionBar.Tab tab, android.app.FragmentTransaction ft) {
                    }

                    @Override
                    public void onTabReselected(ActionBar.Tab tab, android.app.FragmentTransaction ft) {
                    }
                }), i == selected);
            }
            return this;
        }

        @Override
        public ActionBarFiller setLogo(boolean show) {
            getActionBar().setDisplayUseLogoEnabled(show);
            return this;
        }

        @Override
        public ButtonsManager setLeftButtonIcon(int drawableResource) {
            // The home-as-up indicator is what shows as the left button's icon.
            getActionBar().setHomeAsUpIndicator(drawableResource);
            return this;
        }

        @Override
        public ButtonsManager getButtonsManager() {
            return this;
        }

        @Override
        public ButtonsManager setLeftButtonListener(ViewListener.OnClickListener listener) {
            leftButtonListener = listener;
            // A null listener hides and disables the home button, and onOptionsItemSelected then
            // falls through to super.
            getActionBar().setDisplayHomeAsUpEnabled(listener != null);
            getActionBar().setHomeButtonEnabled(listener != null);
            return this;
        }

        @Override
        public ButtonsManager setButtonState(ButtonState state) {
            // HIDE_ALL: the screen adds no buttons of its own beside the left one.
            invalidateOptionsMenu();
            return this;
        }
    }

    /**
     * Tasks that need an activity (dialogs, mostly). Each task runs once on the main thread, with
     * the activity in the foreground, or with the next one that comes to the foreground.
     */
    public static final class ActivityTaskQueue {

        public interface Task {
            void run(LsFragmentActivity activity);
        }

        /**
         * The list is guarded by its own lock because addTask can be called from any thread. The
         * handler brings every run onto the main thread.
         */
        private static final List<Task> tasks = new ArrayList<Task>();
        private static final Handler handler = new Handler(Looper.getMainLooper());
        private static LsFragmentActivity activity;

        private ActivityTaskQueue() {
        }

        /**
         * The task is queued under the lock and a run is posted. With no resumed screen the run
         * finds no activity, and the task waits for setActivity.
         */
        public static void addTask(Task task) {
            synchronized (tasks) {
                tasks.add(task);
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    runTasks();
                }
            });
        }

        static void setActivity(LsFragmentActivity resumed) {
            activity = resumed;
            runTasks();
        }

        static void clearActivity(LsFragmentActivity paused) {
            // Clears only when the pausing screen is the one registered, so a later pause of an
            // older screen cannot unregister a newer one.
            if (activity == paused) {
                activity = null;
            }
        }

        /**
         * Tasks are taken one at a time under the lock and run outside it. A task may add more
         * tasks, which the same loop picks up. The loop ends when the queue is empty or no screen
         * is registered.
         */
        private static void runTasks() {
            while (activity != null) {
                Task task;
                synchronized (tasks) {
                    if (tasks.isEmpty()) {
                        return;
                    }
                    task = tasks.remove(0);
                }
                // The task is removed before it runs, so one that throws is not run again.
                task.run(activity);
            }
        }
    }
}
