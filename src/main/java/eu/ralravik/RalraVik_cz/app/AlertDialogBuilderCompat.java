package eu.ralravik.RalraVik_cz.app;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * Makes dialog builders that look the same on every platform version: the app's light Holo dialog
 * theme is applied through the context, not through the builder's theme argument.
 */
public final class AlertDialogBuilderCompat {

    /**
     * This class has static members only and is never instantiated.
     */
    private AlertDialogBuilderCompat() {
    }

    public static AlertDialog.Builder create(Context context) {
        // The theme travels in the wrapped context, so only the one-argument Builder constructor
        // is needed.
        return new AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog));
    }
}
