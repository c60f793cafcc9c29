/*
 * Developer options screen: sets its layout, then the action bar title, background and a left
 * button that closes the screen. It then lets each debug plugin bind its views in onCreate and
 * tells each of them in onPause. Both plugins share the single DebugMode from DebugModeHolder, so
 * their changes go to the same stored switches the rest of the app reads.
 */
package eu.ralravik.RalraVik_cz.utils.debug.mode;

import android.os.Bundle;

import eu.ralravik.RalraVik_cz.LsFragmentActivity;
import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.utils.debug.mode.plugin.DebugModePlugin;
import eu.ralravik.RalraVik_cz.utils.debug.mode.plugin.FirebaseAnalyticsPlugin;
import eu.ralravik.RalraVik_cz.utils.debug.mode.plugin.GeoIpOverridePlugin;
import eu.ralravik.RalraVik_cz.view.actionbar.ActionBarActivityConfig;
import eu.ralravik.javalib.mvp.utils.ViewListener;

/**
 * Developer options screen, reachable from the settings screen only in debug mode. Each debug
 * mode plugin binds its own views of the screen's layout.
 */
public class DeveloperOptionsActivity extends LsFragmentActivity {

    /**
     * Set in onCreate. onPause loops over it, which relies on onCreate running first in the
     * activity lifecycle.
     */
    private DebugModePlugin[] plugins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the plugins run, because they bind views of this layout.
        setContentView(R.layout.activity_developer_options);
        getActionBarFiller()
                .setTitle("Developer options")
                .setBackground(ActionBarActivityConfig.SETTINGS)
                .getButtonsManager()
                .setLeftButtonListener(new ViewListener.OnClickListener() {
                    @Override
                    public void onClick(int viewId) {
                        // Closes this screen and returns to the screen that opened it.
                        finish();
                    }
                });
        plugins = new DebugModePlugin[]{
                new FirebaseAnalyticsPlugin(DebugModeHolder.getInstance()),
                new GeoIpOverridePlugin(DebugModeHolder.getInstance())
        };
        for (DebugModePlugin plugin : plugins) {
            plugin.inOnCreate(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each plugin is told of the pause after the superclass's own pause handling.
        for (DebugModePlugin plugin : plugins) {
            plugin.inOnPause(this);
        }
    }

    @Override
    public boolean actionBarAccessPermitted(Object extra) {
        // Always true, whatever extra is passed.
        return true;
    }
}
