package eu.ralravik.RalraVik_cz.utils.debug.mode.plugin;

import android.app.Activity;

/**
 * A part of the developer options screen: binds its views when the screen is created and saves
 * them when it pauses.
 */
public interface DebugModePlugin {
    /**
     * Runs once per creation of the hosting screen; the activity passed in is that screen.
     */
    void inOnCreate(Activity drawerActivity);

    /**
     * Can run many times for one screen, once for each pause.
     */
    void inOnPause(Activity drawerActivity);
}
