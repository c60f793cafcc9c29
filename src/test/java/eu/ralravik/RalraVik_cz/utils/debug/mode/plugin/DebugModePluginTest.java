/*
 * Checks the developer options screen: the Firebase switch turns the debug-mode analytics flag on,
 * and the geo IP switch with its text field overrides the GEO_IP config. The typed value is
 * applied when the activity pauses, and turning the switch off again restores the value read
 * beforehand. The debug mode comes from a holder and is shared, so restore turns its flags off
 * after each test.
 */
package eu.ralravik.RalraVik_cz.utils.debug.mode.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.utils.debug.mode.DebugModeHolder;
import eu.ralravik.RalraVik_cz.utils.debug.mode.DeveloperOptionsActivity;
import eu.ralravik.RalraVik_cz.view.SwitchButton;
import eu.ralravik.javalib.utils.debug.mode.DebugMode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DebugModePluginTest {

    private final DebugMode debugMode = DebugModeHolder.getInstance();

    @After
    public void restore() {
        debugMode.setFirebaseAnalyticsDebug(false);
        debugMode.setGeoIpOverrideEnabled(false);
        debugMode.setEnabled(false);
    }

    @Test
    public void drawerSwitchesSetFirebaseDebugAndGeoIpOverride() {
        // The debug mode is enabled before the screen is built.
        debugMode.setEnabled(true);
        // The override text is set before building the screen, so the field shows "DE" even though
        // its switch starts off.
        debugMode.setGeoIpOverride("DE");
        // Read before any override is active, so the last assertion can prove that turning the
        // switch off restores it.
        String geoIpValue = Config.get(Keys.GEO_IP);
        ActivityController<DeveloperOptionsActivity> controller = Robolectric.buildActivity(DeveloperOptionsActivity.class).setup();
        DeveloperOptionsActivity drawer = controller.get();
        SwitchButton firebase = drawer.findViewById(R.id.enable_firebase_button);
        SwitchButton geoIpSwitch = drawer.findViewById(R.id.enable_developer_geoip_override);
        EditText geoIp = drawer.findViewById(R.id.developer_geoip_override);
        assertFalse(firebase.isChecked());
        assertFalse(geoIpSwitch.isChecked());
        assertEquals("DE", geoIp.getText().toString());

        firebase.performClick();
        assertTrue(debugMode.isFirebaseAnalyticsDebug());
        geoIpSwitch.performClick();
        geoIp.setText("SK");
        // Pausing is what applies the typed value; only after it does Config return "SK".
        controller.pause();
        assertEquals("SK", Config.get(Keys.GEO_IP));

        // A second click turns the override off again.
        geoIpSwitch.performClick();
        assertEquals(geoIpValue, Config.get(Keys.GEO_IP));
    }
}
