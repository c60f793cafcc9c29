package eu.ralravik.RalraVik_cz.utils;

import eu.ralravik.RalraVik_cz.App;

public class FileUtils {
    /**
     * The app's private files directory, under which its storage directories live.
     */
    public static String getFilesRootDirectory() {
        // Internal storage of the app, removed when the app is uninstalled.
        return App.getContext().getFilesDir().getAbsolutePath();
    }
}
