package eu.ralravik.javalib.entryPoint;

public interface Listener {

    /**
     * A load ends with either this or onError, never both.
     */
    void onReady();

    /**
     * @param permanent true when trying again will not help
     */
    void onError(boolean permanent);
}
