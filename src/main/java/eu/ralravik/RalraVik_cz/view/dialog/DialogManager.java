package eu.ralravik.RalraVik_cz.view.dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its callbacks when one of the app's dialogs shows and when it hides, so parts of the
 * screen can stay still meanwhile.
 */
public class DialogManager {

    public enum Types {
        LOGIN,
        RESET_PASSWORD,
        RINGTONE_PICKER
    }

    /**
     * Override only the calls you need.
     */
    public static abstract class Callbacks {

        public void onShowDialog(Types dialogType) {
        }

        public void onHideDialog(Types dialogType) {
        }
    }

    private final List<Callbacks> callbacks = new ArrayList<>();

    /**
     * The same object added twice is called twice.
     */
    public void addCallbacks(Callbacks callbacks) {
        this.callbacks.add(callbacks);
    }

    public void onShowDialog(Types dialogType) {
        // Iterates a copy, so a callback that adds callbacks during the call causes no
        // ConcurrentModificationException.
        for (Callbacks c : new ArrayList<>(callbacks)) {
            c.onShowDialog(dialogType);
        }
    }

    public void onHideDialog(Types dialogType) {
        for (Callbacks c : new ArrayList<>(callbacks)) {
            c.onHideDialog(dialogType);
        }
    }
}
