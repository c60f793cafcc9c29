package eu.ralravik.javalib.entryPoint;

/**
 * Holds the app-wide load state of the start-up features.
 */
public class EntryPointManager {

    /**
     * One controller for the whole app, so a feature loaded once stays loaded for every later
     * waitFor.
     */
    private final LoadController loadController;

    public EntryPointManager(LoadController loadController) {
        this.loadController = loadController;
    }

    public LoadController getLoadController() {
        return loadController;
    }
}
