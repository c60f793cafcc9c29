package eu.ralravik.RalraVik_cz.view.ringtone;

import android.content.Intent;

import eu.ralravik.RalraVik_cz.utils.RingtoneLoaderFactory;

/**
 * Shows the loaded notification sounds to pick from (give it to RingtoneLoaderFactory.load); when
 * loading fails it opens the system picker, whose result the activity hands to onActivityResult.
 */
public interface RingtonePickerDialog extends RingtoneLoaderFactory.Listener {

    void onActivityResult(int resultCode, Intent data);

    /**
     * The request code that starts the system picker; the activity matches results against it
     * before calling onActivityResult.
     */
    int getActivityRequestCode();
}
