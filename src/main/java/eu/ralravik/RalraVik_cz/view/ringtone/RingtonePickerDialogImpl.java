/*
 * Shows a notification-sound chooser. onFinished receives the loaded tones, marks the one matching
 * the listener's current URI, or the default tone when no URI is stored, and opens a single-choice
 * dialog that plays each tapped tone. onError instead launches the system ringtone picker, whose
 * answer arrives in onActivityResult and is reported through the listener's onSelected or onError.
 * The dialog's click handlers share playingTone: OK reports it, and every way of leaving the
 * dialog stops it. getActivityRequestCode exposes the request code the system picker is started
 * with, so its result can be matched to onActivityResult.
 */
package eu.ralravik.RalraVik_cz.view.ringtone;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import eu.ralravik.RalraVik_cz.Translate;
import eu.ralravik.RalraVik_cz.app.AlertDialogBuilderCompat;
import eu.ralravik.RalraVik_cz.utils.RingtoneLoaderFactory;

import java.util.List;

public class RingtonePickerDialogImpl implements RingtonePickerDialog {

    private final int activityRequestCode;
    private final Activity activity;
    private final RingtoneDialogListener ringtoneDialogListener;

    public RingtonePickerDialogImpl(
            int activityRequestCode,
            Activity activity,
            RingtoneDialogListener ringtoneDialogListener
    ) {
        this.activityRequestCode = activityRequestCode;
        this.activity = activity;
        this.ringtoneDialogListener = ringtoneDialogListener;
    }

    /**
     * The tone last tapped in the list. It is cleared on each showing of the dialog, so OK reports
     * only a tone tapped in this showing.
     */
    RingtoneLoaderFactory.Ringtone playingTone;

    /**
     * Stops the last tapped tone but leaves the field set, so calling it again just repeats stop
     * on the same tone.
     */
    void stopPlaying() {
        if (playingTone != null) {
            playingTone.stop();
        }
    }

    @Override
    public void onFinished(List<RingtoneLoaderFactory.Ringtone> ringtones) {
        // A null URI means nothing is stored yet, and the loop then preselects the tone flagged as
        // default.
        Uri selectedUri = ringtoneDialogListener.getSelectedUri();
        // ringtone names
        final String[] names = new String[ringtones.size()];
        // Stays -1 when nothing matches, which the single-choice list shows with no row checked;
        // if several rows match, the last one wins.
        int selected = -1;
        // find which one is already selected and load names of ringtones
        int i = 0;
        for (RingtoneLoaderFactory.Ringtone ring : ringtones) {
            // Example: stored URI b and tones a, b, c give selected = 1; with a null URI and c
            // marked default, selected = 2.
            if ((selectedUri != null && selectedUri.equals(ring.getUri())) ||
                    (selectedUri == null && ring.isDefault())) {
                selected = i;
            }
            names[i++] = ring.getName();
        }
        displayPicker(ringtones, names, selected);
    }

    @Override
    public void onError() {
        // Fallback picker for notification sounds: silent is hidden, default is offered, and the
        // current choice is preselected.
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, Translate.get("TRANS_SETTINGS_NOTIFICATION_SOUND"));
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, ringtoneDialogListener.getSelectedUri());
        activity.startActivityForResult(intent, activityRequestCode);
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        // Cancelling the system picker is not OK, so it is reported to the listener as an error
        // just like a failure.
        if (resultCode != Activity.RESULT_OK) {
            ringtoneDialogListener.onError();
        } else {
            // get selected ringtone
            Uri selectedUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            // check if there is selected ringtone
            if (selectedUri == null) {
                ringtoneDialogListener.onError();
            } else {
                // A picked URI that RingtoneManager cannot open yields null and is reported as an
                // error rather than selected.
                Context context = activity.getApplicationContext();
                Ringtone ringtone = RingtoneManager.getRingtone(context, selectedUri);
                if (ringtone == null) {
                    ringtoneDialogListener.onError();
                } else {
                    final String name = ringtone.getTitle(context);
                    ringtoneDialogListener.onSelected(selectedUri, name);
                }
            }
        }
    }

    private void displayPicker(final List<RingtoneLoaderFactory.Ringtone> ringtones, String[] names, int selected) {
        // Reset so a tone tapped in an earlier showing is not reported by this showing's OK.
        playingTone = null;
        AlertDialogBuilderCompat.create(activity)
                .setTitle(Translate.get("TRANS_SETTINGS_NOTIFICATION_SOUND"))
                .setSingleChoiceItems(names, selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stops the previous tone before starting the new one, so only one tone
                        // plays at a time.
                        stopPlaying();
                        playingTone = ringtones.get(which);
                        playingTone.play();
                    }
                })
                .setPositiveButton(Translate.get("TRANS_OK"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Pressing OK without tapping a row reports nothing, even when a row was
                        // preselected from the stored URI.
                        if (playingTone != null) {
                            final String name = playingTone.getName();
                            Uri uri = playingTone.getUri();
                            ringtoneDialogListener.onSelected(uri, name);
                        }
                        stopPlaying();
                    }
                })
                .setNegativeButton(Translate.get("TRANS_CANCEL"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancel and the back-cancel path below only stop playback; the listener
                        // is not told anything.
                        stopPlaying();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        stopPlaying();
                    }
                })
                .show();
    }

    @Override
    public int getActivityRequestCode() {
        return activityRequestCode;
    }
}
