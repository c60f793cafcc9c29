package eu.ralravik.RalraVik_cz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import eu.ralravik.RalraVik_cz.utils.OddsFormater;
import eu.ralravik.RalraVik_cz.utils.settings.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @After
    public void restore() {
        OddsFormater.setFormat(OddsFormater.Format.EU);
    }

    @Test
    public void appStartsAsTheManifestsApplication() {
        App app = App.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertSame(app, App.getContext());
        assertEquals("1.0", app.getPackageVersion().getName());

        assertFalse(app.isAppInForeground());
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(app.isAppInForeground());
        screen.pause().stop();
        assertFalse(app.isAppInForeground());
    }

    @Test
    public void oddsFormatComesFromSettings() {
        assertEquals("eu", Settings.getString(Settings.Keys.ODDS_FORMAT)); // the config's default
        Settings.setString(Settings.Keys.ODDS_FORMAT, "us");
        App.loadOddsFormat();
        assertEquals("+150", OddsFormater.getFormatedOdd("2.5"));
        Settings.removeValue(Settings.Keys.ODDS_FORMAT);
        App.loadOddsFormat();
        assertEquals("2.50", OddsFormater.getFormatedOdd("2.5"));
    }

    @Test
    public void translationsShipWithTheApp() {
        assertEquals("Cancel", Translate.get("TRANS_CANCEL"));
        assertEquals("No match in the last %s days.", Translate.get("TRANS_TENNIS_NO_LAST_MATCH_IN_DAYS"));
        assertEquals("TRANS_NO_SUCH_KEY", Translate.get("TRANS_NO_SUCH_KEY"));
    }
}
