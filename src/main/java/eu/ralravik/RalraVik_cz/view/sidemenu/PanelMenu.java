/*
 * Implements the side menu by switching the sport list view between VISIBLE and GONE. The view's
 * visibility is itself the open state, and isOpen reads it back. open and close both call the
 * MenuStateListener, so setListener has to be called before either of them. Saving and restoring
 * state keeps only the open flag, in a Bundle.
 */
package eu.ralravik.RalraVik_cz.view.sidemenu;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ListView;

/**
 * The side menu as a plain panel of the screen, its sport list: shown when open, hidden when
 * closed.
 */
class PanelMenu extends MenuImpl.AbstractMenu {

    private static final String STATE_OPEN = "STATE_OPEN";

    private final ListView sportListView;
    private MenuImpl.MenuStateListener listener;
    /**
     * This flag only stops toggle from opening the menu. close and a restored open state both
     * ignore it.
     */
    private boolean enabled = true;

    PanelMenu(ListView sportListView) {
        this.sportListView = sportListView;
    }

    @Override
    void setListener(MenuImpl.MenuStateListener listener) {
        this.listener = listener;
        // setListener also hands the listener the list view it controls.
        listener.setSportListView(sportListView);
    }

    @Override
    public void enable() {
        enabled = true;
    }

    @Override
    public void disable() {
        enabled = false;
    }

    @Override
    public void closeWithoutAnim() {
        // The panel has no animation, so this is the same as close.
        close();
    }

    @Override
    public void close() {
        sportListView.setVisibility(View.GONE);
        listener.setIsOpened(false);
    }

    /**
     * A disabled menu stays closed; an open one closes either way.
     */
    @Override
    public void toggle() {
        if (isOpen()) {
            close();
        } else if (enabled) {
            open();
        }
    }

    private void open() {
        sportListView.setVisibility(View.VISIBLE);
        listener.setIsOpened(true);
        // onMenuOpen is called after setIsOpened(true), so the listener already sees the menu as
        // open when it reacts.
        listener.onMenuOpen();
    }

    @Override
    public boolean isOpen() {
        return sportListView.getVisibility() == View.VISIBLE;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putBoolean(STATE_OPEN, isOpen());
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable baseSavedState) {
        // The cast requires the Bundle that onSaveInstanceState produced. If the saved state is
        // closed, the current visibility is left as it is rather than closed.
        if (((Bundle) baseSavedState).getBoolean(STATE_OPEN)) {
            open();
        }
    }
}
