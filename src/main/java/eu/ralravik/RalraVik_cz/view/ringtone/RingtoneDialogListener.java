package eu.ralravik.RalraVik_cz.view.ringtone;

import android.net.Uri;

/**
 * The side that owns the notification sound setting.
 */
public interface RingtoneDialogListener {

    /**
     * The saved sound, or null when none is saved.
     */
    Uri getSelectedUri();

    /**
     * Receives the sound picked in the dialog together with its display name.
     */
    void onSelected(Uri uri, String name);

    void onError();
}
