package eu.ralravik.RalraVik_cz.view;

/**
 * Debug information of the running app, fed by the parts it describes.
 */
public class DebugView {

    /**
     * Created with the class, so getInstance never returns null.
     */
    private static final DebugView instance = new DebugView();

    /**
     * Volatile, so a write from one thread is seen by readers on other threads.
     */
    private volatile int activeRequestCount;

    public static DebugView getInstance() {
        return instance;
    }

    /**
     * The download service reports here how many downloads are running.
     */
    public void setActiveRequestCount(int activeRequestCount) {
        this.activeRequestCount = activeRequestCount;
    }
}
