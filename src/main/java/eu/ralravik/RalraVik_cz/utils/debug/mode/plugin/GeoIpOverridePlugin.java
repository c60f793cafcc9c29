/*
 * Connects two debug-drawer controls to the GeoIP override held by DebugMode: a switch that turns
 * the override on or off, and a text field holding the override value. The switch writes through
 * on every toggle. The field is filled from debugMode in inOnCreate, but its edits are copied back
 * only in inOnPause, so inOnCreate has to run first for the field to show the stored value.
 */
package eu.ralravik.RalraVik_cz.utils.debug.mode.plugin;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.EditText;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.view.SwitchButton;
import eu.ralravik.javalib.utils.debug.mode.DebugMode;

public class GeoIpOverridePlugin implements DebugModePlugin {

    private final DebugMode debugMode;

    public GeoIpOverridePlugin(DebugMode debugMode) {
        this.debugMode = debugMode;
    }

    @Override
    public void inOnCreate(final Activity drawerActivity) {
        SwitchButton enableCustomGeoIpSwitch = (SwitchButton) drawerActivity.findViewById(R.id.enable_developer_geoip_override);
        enableCustomGeoIpSwitch.setChecked(debugMode.isGeoIpOverrideEnabled());
        enableCustomGeoIpSwitch.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        debugMode.setGeoIpOverrideEnabled(isChecked);
                    }
                }
        );
        EditText geoip = (EditText) drawerActivity.findViewById(R.id.developer_geoip_override);
        // Text is not saved as the user types; inOnPause reads the field back.
        geoip.setText(debugMode.getGeoIpOverride());
    }

    @Override
    public void inOnPause(Activity drawerActivity) {
        EditText geoip = (EditText) drawerActivity.findViewById(R.id.developer_geoip_override);
        // Stores whatever the field holds, including an empty string if the user cleared it.
        this.debugMode.setGeoIpOverride(geoip.getText().toString());
    }

}
