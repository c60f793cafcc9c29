package eu.ralravik.javalib.mvp;

/**
 * Shows a model in a view of a screen whose state is kept in an S (e.g. a Bundle).
 */
public interface Presenter<S> {
    /**
     * present takes no arguments, so an implementation holds its model and view itself.
     */
    void present();
}
