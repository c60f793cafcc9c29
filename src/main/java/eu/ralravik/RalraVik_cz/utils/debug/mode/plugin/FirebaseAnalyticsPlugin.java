/*
 * Binds a debug-drawer switch to the Firebase analytics debug flag: on create it shows the flag's
 * current state and forwards each toggle to the DebugMode given to the constructor, while pause
 * does nothing.
 */
package eu.ralravik.RalraVik_cz.utils.debug.mode.plugin;

import android.app.Activity;
import android.widget.CompoundButton;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.utils.debug.mode.DebugModeHolder;
import eu.ralravik.RalraVik_cz.view.SwitchButton;
import eu.ralravik.javalib.utils.debug.mode.DebugMode;

public class FirebaseAnalyticsPlugin implements DebugModePlugin {

    private final DebugMode debugMode;

    public FirebaseAnalyticsPlugin(DebugMode debugMode) {
        this.debugMode = debugMode;
    }

    @Override
    public void inOnCreate(final Activity drawerActivity) {
        // The activity's layout must contain R.id.enable_firebase_button as a SwitchButton, or the
        // cast or the next call fails.
        SwitchButton enableFirebaseAnalyticsSwitch = (SwitchButton) drawerActivity.findViewById(R.id.enable_firebase_button);
        // The starting state is read from the DebugModeHolder singleton, while toggles are written
        // to the injected debugMode instance.
        enableFirebaseAnalyticsSwitch.setChecked(DebugModeHolder.getInstance().isFirebaseAnalyticsDebug());
        enableFirebaseAnalyticsSwitch.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        debugMode.setFirebaseAnalyticsDebug(isChecked);
                    }
                }
        );
    }

    @Override
    public void inOnPause(Activity drawerActivity) {
        //nothing
    }

}
