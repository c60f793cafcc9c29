package eu.ralravik.RalraVik_cz;

import android.os.Bundle;

import eu.ralravik.RalraVik_cz.view.actionbar.ActionBarActivityConfig;
import eu.ralravik.javalib.mvp.utils.ViewListener;

/**
 * Per-sport settings screen; the settings screen opens it with the kind of settings
 * (SportSettingsDataHolderFactory.SettingsTypes) in the ATTRIBUTE_SETTING_TYPE extra.
 */
public class SettingsSportNotificationsActivity extends LsFragmentActivity {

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
                        finish();
                    }
                });
    }

    @Override
    public boolean actionBarAccessPermitted(Object extra) {
        return true;
    }
}
