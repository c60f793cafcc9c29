package eu.ralravik.javalib.net.updater;

public interface Updater<T> {

    void addCallbacks(Callbacks<T> callbacks);

    /**
     * Begins the work; callbacks added earlier hear its results.
     */
    void start();

    /**
     * Ends the work and drops the callbacks, so nothing is reported any more.
     */
    void stop();

    /**
     * Ends the work, keeping the callbacks for a later start.
     */
    void moveToStopped();
}
