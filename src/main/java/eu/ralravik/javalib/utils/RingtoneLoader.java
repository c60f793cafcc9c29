package eu.ralravik.javalib.utils;

import eu.ralravik.javalib.utils.filesystem.File;

import java.util.Map;

/**
 * Lists the app's notification sounds found on the device, each file with its title.
 */
public interface RingtoneLoader {

    Map<File, String> getInternal();

    /**
     * Same shape as getInternal: each file mapped to its title.
     */
    Map<File, String> getExternal();
}
