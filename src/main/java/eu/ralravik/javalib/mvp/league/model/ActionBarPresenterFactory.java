package eu.ralravik.javalib.mvp.league.model;

import eu.ralravik.javalib.mvp.Presenter;

/**
 * Makes the action bar presenter of a screen, before its data is loaded or for the loaded data.
 */
public interface ActionBarPresenterFactory<S, D> {
    /**
     * Needs no data, so the bar can be filled before loading ends.
     */
    Presenter<S> make();

    Presenter<S> make(D data);
}
