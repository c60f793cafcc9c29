package eu.ralravik.RalraVik_cz.utils.debug.mode.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.utils.debug.mode.DebugModeHolder;
import eu.ralravik.RalraVik_cz.view.SwitchButton;
import eu.ralravik.javalib.utils.debug.mode.DebugMode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        Activity drawer = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(drawer);
        SwitchButton firebase = new SwitchButton(drawer);
        firebase.setId(R.id.enable_firebase_button);
        SwitchButton geoIpSwitch = new SwitchButton(drawer);
        geoIpSwitch.setId(R.id.enable_developer_geoip_override);
        EditText geoIp = new EditText(drawer);
        geoIp.setId(R.id.developer_geoip_override);
        layout.addView(firebase);
        layout.addView(geoIpSwitch);
        layout.addView(geoIp);
        drawer.setContentView(layout);
        debugMode.setEnabled(true);
        debugMode.setGeoIpOverride("DE");
        String geoIpValue = Config.get(Keys.GEO_IP);

        DebugModePlugin firebasePlugin = new FirebaseAnalyticsPlugin(debugMode);
        DebugModePlugin geoIpPlugin = new GeoIpOverridePlugin(debugMode);
        firebasePlugin.inOnCreate(drawer);
        geoIpPlugin.inOnCreate(drawer);
        assertFalse(firebase.isChecked());
        assertFalse(geoIpSwitch.isChecked());
        assertEquals("DE", geoIp.getText().toString());

        firebase.performClick();
        assertTrue(debugMode.isFirebaseAnalyticsDebug());
        geoIpSwitch.performClick();
        geoIp.setText("SK");
        geoIpPlugin.inOnPause(drawer);
        firebasePlugin.inOnPause(drawer);
        assertEquals("SK", Config.get(Keys.GEO_IP));

        geoIpSwitch.performClick();
        assertEquals(geoIpValue, Config.get(Keys.GEO_IP));
    }
}
