package eu.ralravik.RalraVik_cz.entryPoint;

import eu.ralravik.RalraVik_cz.config.firebase.RemoteConfigFeatureFactory;
import eu.ralravik.RalraVik_cz.data.webConfig.WebConfigFeature;
import eu.ralravik.javalib.entryPoint.EntryPointManager;
import eu.ralravik.javalib.entryPoint.Feature;
import eu.ralravik.javalib.entryPoint.LoadController;

import java.util.Arrays;
import java.util.List;

/**
 * One entry point manager for the app, and the start-up features parts of the app wait for.
 */
public class EntryPointManagerFactory {

    private static EntryPointManager entryPointManager;
    private static List<Feature> myGamesAndMyTeamsInitFeatures;

    /**
     * Synchronized so that concurrent first calls make only one manager.
     */
    public static synchronized EntryPointManager getEntryPointManager() {
        if (entryPointManager == null) {
            entryPointManager = new EntryPointManager(new LoadController());
        }
        return entryPointManager;
    }

    /**
     * The same feature objects on every call, so the load controller knows which are loaded.
     */
    public static synchronized List<Feature> getMyGamesAndMyTeamsInitFeatures() {
        if (myGamesAndMyTeamsInitFeatures == null) {
            // Arrays.asList gives a fixed-size list, so adding or removing throws
            // UnsupportedOperationException.
            myGamesAndMyTeamsInitFeatures = Arrays.asList(new RemoteConfigFeatureFactory().make(), new WebConfigFeature());
        }
        return myGamesAndMyTeamsInitFeatures;
    }
}
