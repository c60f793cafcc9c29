/*
 * Runs under Robolectric and checks that App reports whether an activity is in the foreground. It
 * expects false before any screen starts, true once an activity has been set up, and false again
 * after that activity is paused and stopped.
 */
package eu.ralravik.RalraVik_cz;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void appStartsAsTheManifestsApplication() {
        App app = App.getInstance();
        assertFalse(app.isAppInForeground());
        // setup() takes the activity through create, start and resume, so the screen is then in
        // the foreground.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(app.isAppInForeground());
        screen.pause().stop();
        assertFalse(app.isAppInForeground());
    }
}
