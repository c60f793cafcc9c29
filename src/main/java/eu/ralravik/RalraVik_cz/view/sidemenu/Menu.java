package eu.ralravik.RalraVik_cz.view.sidemenu;

import android.os.Parcelable;

/**
 * The sliding side menu with the sport list.
 */
public interface Menu {

    void enable();

    void disable();

    void closeWithoutAnim();

    void close();

    void toggle();

    boolean isOpen();

    Parcelable onSaveInstanceState();

    /**
     * Takes the value returned by onSaveInstanceState, and PanelMenu casts it to Bundle.
     */
    void onRestoreInstanceState(Parcelable baseSavedState);

    void restore();

    void recycle();
}
