package eu.ralravik.RalraVik_cz.utils;

import android.widget.Toast;

import eu.ralravik.RalraVik_cz.App;

/**
 * One toast for the whole app: a new text replaces the one shown instead of queueing behind it.
 */
public class SharedToast {
    private static Toast toast;

    public static void showText(String text) {
        // Cancels the earlier toast so that texts do not queue. Toasts need the main thread.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(App.getContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
