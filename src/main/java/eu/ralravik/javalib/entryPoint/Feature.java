package eu.ralravik.javalib.entryPoint;

/**
 * Something the app loads before a part of it may run (remote config, stored data, ...).
 */
public interface Feature {

    /**
     * Starts the load; the listener hears onReady or onError once it ends.
     */
    void load(Listener listener);

    /**
     * Stops a load under way; its result is no longer wanted.
     */
    void onStop();

    /**
     * Features with a lower number load first.
     */
    int getPriority();
}
