/*
 * Builds its screen in code as a ListView with one row, the notification sound, whose click loads
 * ringtones into the picker dialog. The picker's result arrives in onActivityResult and is handed
 * to the dialog. The dialog reports back to this activity as a RingtoneDialogListener:
 * getSelectedUri gives it the stored sound, and onSelected stores the new sound's URI and name and
 * updates the row's label.
 */
package eu.ralravik.RalraVik_cz;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import eu.ralravik.RalraVik_cz.utils.RingtoneLoaderFactory;
import eu.ralravik.RalraVik_cz.utils.settings.Settings;
import eu.ralravik.RalraVik_cz.view.actionbar.ActionBarActivityConfig;
import eu.ralravik.RalraVik_cz.view.list.DataAdapter;
import eu.ralravik.RalraVik_cz.view.ringtone.RingtoneDialogListener;
import eu.ralravik.RalraVik_cz.view.ringtone.RingtonePickerDialog;
import eu.ralravik.RalraVik_cz.view.ringtone.RingtonePickerDialogImpl;
import eu.ralravik.RalraVik_cz.view.settings.notifications.SelectItem;
import eu.ralravik.javalib.mvp.utils.ViewListener;

import java.util.Collections;

/**
 * Per-sport settings screen; the settings screen opens it with the kind of settings
 * (SportSettingsDataHolderFactory.SettingsTypes) in the ATTRIBUTE_SETTING_TYPE extra. Its list holds
 * the notification sound row, which owns the sound setting.
 */
public class SettingsSportNotificationsActivity extends LsFragmentActivity implements RingtoneDialogListener {

    /**
     * Only results that carry this code are passed to the picker dialog.
     */
    private static final int RINGTONE_REQUEST_CODE = 1;

    private RingtonePickerDialog ringtonePickerDialog;
    private SelectItem soundItem;
    private DataAdapter<SelectItem> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBarFiller()
                .setTitle(Translate.get("TRANS_PORTABLE_SETTINGS"))
                .setBackground(ActionBarActivityConfig.SETTINGS)
                .getButtonsManager()
                .setLeftButtonListener(new ViewListener.OnClickListener() {
                    @Override
                    public void onClick(int viewId) {
                        // The left button closes the screen.
                        finish();
                    }
                });
        // The dialog gets the same request code that onActivityResult checks.
        ringtonePickerDialog = new RingtonePickerDialogImpl(RINGTONE_REQUEST_CODE, this, this);
        // The row's label starts as the stored sound name, so it shows the last choice before any
        // ringtones load.
        soundItem = new SelectItem(0, Translate.get("TRANS_SETTINGS_NOTIFICATION_SOUND"),
                Settings.getString(Settings.Keys.NOTIFICATION_SOUND_NAME), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RingtoneLoaderFactory.load(SettingsSportNotificationsActivity.this, ringtonePickerDialog);
            }
        });
        // SelectItem's view type is 1, so two view types
        adapter = new DataAdapter<>(this, Collections.singletonList(soundItem), 2);
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row click is forwarded to the row's own listener, so the list needs no
                // knowledge of what the row does.
                adapter.getItem(position).getOnClickListener().onClick(view);
            }
        });
        setContentView(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ringtonePickerDialog.getActivityRequestCode()) {
            ringtonePickerDialog.onActivityResult(resultCode, data);
        }
    }

    @Override
    public Uri getSelectedUri() {
        String sound = Settings.getString(Settings.Keys.NOTIFICATION_SOUND);
        // Returns null when no sound has been saved; otherwise it parses back the string that
        // onSelected wrote.
        return sound != null ? Uri.parse(sound) : null;
    }

    @Override
    public void onSelected(Uri uri, String name) {
        // The URI and the name are saved together, so the stored label matches the stored sound.
        Settings.setString(Settings.Keys.NOTIFICATION_SOUND, uri.toString());
        Settings.setString(Settings.Keys.NOTIFICATION_SOUND_NAME, name);
        soundItem.setSelectedItemLabel(name);
        // The row's label was changed in place, so the list is told to redraw it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        // the saved sound stays as it was
    }

    @Override
    public boolean actionBarAccessPermitted(Object extra) {
        return true;
    }
}
