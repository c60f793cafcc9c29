/*
 * Base screen for app settings: onCreate sets the settings layout and an action bar whose left
 * button closes the screen, and every onResume runs the subclass's prepareView and then refreshes
 * the developer-options row. The protected setup helpers each find rows by id, show the value
 * currently stored in Settings, and attach click or switch listeners that write the user's choice
 * straight back to Settings and report it to Analytics. Choice lists are built once per helper
 * call as AlertDialogs and shown again on each click. The push helpers depend on one another,
 * since setupPushErrorMessage reads switch and info views without null checks.
 */
package eu.ralravik.RalraVik_cz;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.analytics.Analytics;
import eu.ralravik.RalraVik_cz.app.AlertDialogBuilderCompat;
import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.data.event.sort.SortByTypes;
import eu.ralravik.RalraVik_cz.data.pushNotificationSettings.PushNotificationSettings;
import eu.ralravik.RalraVik_cz.lsid.User;
import eu.ralravik.RalraVik_cz.net.ContactFormSender;
import eu.ralravik.RalraVik_cz.push.PushFactory;
import eu.ralravik.RalraVik_cz.sportList.Sports;
import eu.ralravik.RalraVik_cz.utils.OddsFormater;
import eu.ralravik.RalraVik_cz.utils.SharedToast;
import eu.ralravik.RalraVik_cz.utils.UserEmailManager;
import eu.ralravik.RalraVik_cz.utils.debug.mode.DebugModeHolder;
import eu.ralravik.RalraVik_cz.utils.debug.mode.DeveloperOptionsActivity;
import eu.ralravik.RalraVik_cz.utils.settings.Settings;
import eu.ralravik.RalraVik_cz.view.SportSettingsDataHolderFactory;
import eu.ralravik.RalraVik_cz.view.SwitchButton;
import eu.ralravik.RalraVik_cz.view.actionbar.ActionBarActivityConfig;
import eu.ralravik.javalib.mvp.actionbar.view.ActionBarFiller;
import eu.ralravik.javalib.mvp.utils.ViewListener;
import eu.ralravik.sharedlib.analytics.AnalyticsEvent;

import java.util.ArrayList;

abstract class SettingsActivityAbstract extends LsFragmentActivity {

	/**
	 * Closes the activity whatever button id is passed in; onCreate attaches it as the action
	 * bar's left button.
	 */
	protected ViewListener.OnClickListener abListener = new ViewListener.OnClickListener() {
		@Override
		public void onClick(int id) {
			finish();
        }
    };

	/**
	 * Called on every onResume, not only once, so an implementation must handle being run again on
	 * a view that is already set up.
	 */
	protected abstract void prepareView();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_layout);
        getActionBarFiller()
                .setTitle(Translate.get("TRANS_PORTABLE_SETTINGS"))
                .setSubTitle("")
                .setBackground(ActionBarActivityConfig.SETTINGS)
                .getButtonsManager()
                .setLeftButtonListener(abListener)
                .setButtonState(ActionBarFiller.ButtonState.HIDE_ALL)
        ;
	}

    @Override
    protected void onResume() {
        super.onResume();
        // prepareView runs first, then the debug row is re-evaluated, so a debug-mode change made
        // on another screen shows up when the user comes back here.
        prepareView();
        setupDebugModeItem();
    }

    /**
     * Shows the developer-options row only while debug mode is enabled; when it is disabled the
     * listener is also removed, so the hidden row opens nothing. Layouts without this row are
     * skipped.
     */
    private void setupDebugModeItem() {
        View developerOptionsSection = findViewById(R.id.settingsDeveloperOptionsSection);
        if (developerOptionsSection != null) {
            if (DebugModeHolder.getInstance().isEnabled()) {
                developerOptionsSection.setVisibility(View.VISIBLE);
                developerOptionsSection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getBaseContext(), DeveloperOptionsActivity.class));
                    }
                });
            } else {
                developerOptionsSection.setVisibility(View.GONE);
                developerOptionsSection.setOnClickListener(null);
            }
        }
    }

	@Override
	public boolean actionBarAccessPermitted(Object data) {
		return true;
	}

    protected void setOddFormatText(TextView tv, OddsFormater.Format oddsFormat){
        if(tv != null){
            // Only formats that appear in getSortedFormats are shown by name; a null format or one
            // not in that list blanks the text. A null TextView is ignored.
            if(oddsFormat == null || !OddsFormater.Format.getSortedFormats().contains(oddsFormat)){
                tv.setText("");
            } else {
                tv.setText(oddsFormat.getNameWithExample());
            }
        }
    }

    /**
     * Resolves the stored identifier through getByIdent and then applies the same validity check
     * as the Format overload.
     */
    protected void setOddFormatText(TextView tv, String oddsFormat){
        setOddFormatText(tv, OddsFormater.Format.getByIdent(oddsFormat));
    }

    /**
     * Final, so subclasses reuse this sort setup unchanged; the value TextView and the
     * settingsEventsSort row are used without null checks and must exist in the layout.
     */
    protected final void setupEventsSort() {

        final TextView sortValue = (TextView) findViewById(R.id.settingsEventsSortValue);

        final SortByTypes[] values = SortByTypes.values();
        String[] names = new String[values.length];
        for (SortByTypes type : values) {
            // values() returns the constants in declaration order, so ordinal i is also array
            // index i; dialog position which therefore maps back through values[which], e.g.
            // tapping the third item gives which = 2 and values[2].
            names[type.ordinal()] = type.getLabel();
        }

        AlertDialog.Builder eventsSortDialog = AlertDialogBuilderCompat.create(this);
        eventsSortDialog.setTitle(Translate.get("TRANS_SETTINGS_LIVESCORE_ORDER_MATCHES_BY"));
        eventsSortDialog.setItems(
                names
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores the choice through setSelected, shows its label at once and
                        // records it as an analytics property.
                        SortByTypes type = values[which];
                        type.setSelected();
                        sortValue.setText(type.getLabel());
                        // Analytics
                        Analytics.getInstance().setPropertySettingsOrderBy(type.getAnalyticsPropertySortBy());
                        // End Analytics
                    }
                }
        );
        // Built once per call; every click shows this same dialog instance.
        final AlertDialog eventsSortDialogObject = eventsSortDialog.create();

        sortValue.setText(SortByTypes.getSelected().getLabel());

        findViewById(R.id.settingsEventsSort).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        eventsSortDialogObject.show();
                    }
                }
        );
    }

    /**
     * When the config disables odds the whole section is hidden and nothing else is wired; a
     * layout without the section still continues with the rows below.
     */
    protected void setupOddsSettings(){
        View oddsView = findViewById(R.id.settingsOddsConfig);
        if(oddsView != null){
            if(!Config.getBool(Keys.ODDS_ENABLE)){
                oddsView.setVisibility(View.GONE);
                return;
            } else {
                oddsView.setVisibility(View.VISIBLE);
            }
        }


        // odds enable
        SwitchButton oddsEnable = (SwitchButton) findViewById(R.id.settingsOddsEnable);
        if (oddsEnable != null) {
            // The switch starts from the stored ODDS_IN_LIST flag, and every toggle is saved
            // immediately and reported to analytics.
            oddsEnable.setChecked(Settings.getBool(Settings.Keys.ODDS_IN_LIST));
            oddsEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Analytics
                    Analytics.getInstance().setPropertySettingsOddsEnabled(isChecked);
                    Analytics.getInstance().trackClickSettings(AnalyticsEvent.Type.SETT_ODD, isChecked);
                    // End Analytics
                    Settings.setBool(Settings.Keys.ODDS_IN_LIST, isChecked);

                }
            });
        }

        // Odds format
        final View oddsFormat = findViewById(R.id.settingsOddsFormatRow);
        final ArrayList<OddsFormater.Format> oddsValues = OddsFormater.Format.getSortedFormats();
        // With no formats to choose from, the format row is hidden and the enable row loses its
        // background; its padding is saved and set back because setBackgroundResource can replace
        // padding with the drawable's own.
        if(oddsValues.size() == 0){
            View le = findViewById(R.id.settingsOddsEnableRow);
            int pb = le.getPaddingBottom();
            int pt = le.getPaddingTop();
            int pr = le.getPaddingRight();
            int pl = le.getPaddingLeft();
            le.setBackgroundResource(R.color.transparent);
            le.setPadding(pl, pt, pr, pb);
            oddsFormat.setVisibility(View.GONE);
            return;
        }

        // Titles are added in getSortedFormats order, so a dialog index is also an index into that
        // list.
        ArrayList<String> values = new ArrayList<String>();
        for(OddsFormater.Format v : oddsValues){
            values.add(v.getTitle());
        }
        final TextView oddsFormatText = (TextView) findViewById(R.id.settingsOddsFormatText);
        OddsFormater.Format oddsValue = OddsFormater.Format.getByIdent(Settings.getString(Settings.Keys.ODDS_FORMAT));
        // A stored identifier that is not among the offered formats is removed and read again, so
        // the row shows whatever Settings returns once no value is stored.
        if(!oddsValues.contains(oddsValue)){
            Settings.removeValue(Settings.Keys.ODDS_FORMAT);
            oddsValue = OddsFormater.Format.getByIdent(Settings.getString(Settings.Keys.ODDS_FORMAT));
        }
        setOddFormatText(oddsFormatText, oddsValue);

        AlertDialog.Builder oddsFormatDialog = AlertDialogBuilderCompat.create(this);
        oddsFormatDialog.setTitle(Translate.get("TRANS_PORTABLE_SETTINGS_SELECT_ODDS_FORMAT"));
        String[] oddsFormatDialogValues = new String[values.size()];
        values.toArray(oddsFormatDialogValues);
        oddsFormatDialog.setItems(
                oddsFormatDialogValues
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Looks the format up again by position at click time, which relies on
                        // getSortedFormats keeping the order used to build the titles; the
                        // identifier is saved before App.loadOddsFormat reloads it.
                        OddsFormater.Format v = OddsFormater.Format.getSortedFormats().get(which);
                        Settings.setString(Settings.Keys.ODDS_FORMAT, v.getIdent());
                        App.loadOddsFormat();
                        setOddFormatText(oddsFormatText, v);
                    }
                }
        );
        final AlertDialog oddsFormatDialogObject = oddsFormatDialog.create();
        if (oddsFormat != null) {
            oddsFormat.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oddsFormatDialogObject.show();
                        }
                    }
            );
        }
    }

	/**
	 * Does nothing unless push is allowed for the default sport. The stub must be inflated before
	 * its switch and notification row can be found; after inflating, a ViewStub leaves the
	 * hierarchy, so on later resumes the lookup returns null and the guard avoids inflating twice.
	 */
	protected void setupPushSettings() {
	    if(PushNotificationSettings.getInstance().isAllowed(Sports.getDefaultSport())) {
            ViewStub pushNotSettingsStub = (ViewStub) findViewById(R.id.push_notification_settings_holder);
            if (pushNotSettingsStub != null) {
                pushNotSettingsStub.inflate();
            }
            SwitchButton switchButton = (SwitchButton) findViewById(R.id.settingsPushEnable);
            if (switchButton != null) {
                // Switch state mirrors PUSH_ENABLED; each toggle saves the flag and then calls
                // PushFactory.enableChanged so push handling picks up the new value.
                switchButton.setChecked(Settings.getBool(Settings.Keys.PUSH_ENABLED));
                switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Analytics
                        Analytics.getInstance().setPropertySettingsNotificationAppEnabled(isChecked);
                        Analytics.getInstance().trackClickSettings(AnalyticsEvent.Type.SETT_NOTIFICATION, isChecked);
                        // End Analytics
                        Settings.setBool(Settings.Keys.PUSH_ENABLED, isChecked);
                        PushFactory.enableChanged();
                    }
                });
            }
            View notifications = findViewById(R.id.settingsPushNotifications);
            if (notifications != null) {
                notifications.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SettingsActivityAbstract.this, SettingsSportNotificationsActivity.class);
                        // The extra tells SettingsSportNotificationsActivity to show the
                        // notifications type of sport settings.
                        intent.putExtra("ATTRIBUTE_SETTING_TYPE", SportSettingsDataHolderFactory.SettingsTypes.NOTIFICATIONS);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Same default-sport check as setupPushSettings; the switch, info view and enable row are
     * dereferenced without null checks, so the push views must already be in the hierarchy when
     * this runs.
     */
    protected void setupPushErrorMessage() {
        if(PushNotificationSettings.getInstance().isAllowed(Sports.getDefaultSport())) {
            final View pushDisabled = findViewById(R.id.settingsPushDisabledInfo);
            final SwitchButton switchButton = (SwitchButton) findViewById(R.id.settingsPushEnable);
            // When push is not active the switch is made unclickable and shown off, the row is
            // dimmed to half opacity, the notifications row stops responding, and the info view
            // offers PushFactory.checkAndShowUpdateDialog instead.
            if (!PushFactory.isActive()) {
                switchButton.disableClick();
                switchButton.setChecked(false);
                findViewById(R.id.settingsPushEnableRow).setAlpha(0.5f);

                View notifications = findViewById(R.id.settingsPushNotifications);
                if (notifications != null) {
                    notifications.setOnClickListener(null);
                    notifications.setClickable(false);
                }

                pushDisabled.setVisibility(View.VISIBLE);
                pushDisabled.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PushFactory.checkAndShowUpdateDialog();
                    }
                });
            } else {
                // When push is active the row is shown at full opacity and the switch is
                // re-enabled with its stored value, hiding the info view.
                findViewById(R.id.settingsPushEnableRow).setAlpha(1f);
                switchButton.enableClick();
                switchButton.setChecked(Settings.getBool(Settings.Keys.PUSH_ENABLED));
                pushDisabled.setVisibility(View.GONE);
            }
        }
    }

    protected void setupRateAppButton() {
        View view = findViewById(R.id.settingsRateThisAppRow);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the rating flow to AppRater with this activity as its context.
                    AppRater.rateApp(SettingsActivityAbstract.this);
                }
            });
        }
    }

    /**
     * Skipped when the layout has no contact row. The form is inflated once, with a Holo light
     * dialog theme, and reused by one dialog for every click.
     */
    protected void setupContactFormSender() {
        View feedback = findViewById(R.id.settingsContactRow);
        if (feedback != null) {
            AlertDialog.Builder builder = AlertDialogBuilderCompat.create(this);
            builder.setTitle(Translate.get("TRANS_PORTABLE_SETTINGS_FEEDBACK"));

            final ViewGroup contactForm = (ViewGroup) LayoutInflater.from(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog)).inflate(R.layout.activity_settings_contact_form_layout, null);
            builder.setView(contactForm);
            builder.setPositiveButton(Translate.get("TRANS_PORTABLE_SETTINGS_FEEDBACK_SEND"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    TextView messageView = (TextView) contactForm.findViewById(R.id.activity_settings_contact_form_message_editText);
                    TextView emailView = (TextView) contactForm.findViewById(R.id.activity_settings_contact_form_email_editText);
                    String email = emailView.getText().toString();
                    // A message is sent only when it has more than 5 characters: "hello" (5) is
                    // dropped silently, "hello!" (6) is sent and confirmed with a toast.
                    if (messageView.getText().length() > 5) {
                        ContactFormSender.sendForm(SettingsActivityAbstract.this, messageView.getText().toString(), email);
                        SharedToast.showText(Translate.get("TRANS_PORTABLE_SETTINGS_FEEDBACK_SENT_OK"));
                    }
                    // A valid email is remembered even when the message was too short to send.
                    if (User.isValidEmail(email)) {
                        UserEmailManager.notifyLastUsedEmail(email);
                    }
                    // Both buttons clear the fields after closing, so the next time the dialog
                    // opens it starts empty apart from any prefilled email.
                    dialog.cancel();
                    messageView.setText(null);
                    emailView.setText(null);
                }
            });
            builder.setNegativeButton(Translate.get("TRANS_CANCEL"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    ((TextView) contactForm.findViewById(R.id.activity_settings_contact_form_email_editText)).setText(null);
                    ((TextView) contactForm.findViewById(R.id.activity_settings_contact_form_message_editText)).setText(null);
                }
            });
            final AlertDialog contactDialog = builder.create();
            feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Puts the cursor in the message field and prefills the email with the last
                    // known user email, when there is one, before showing the dialog.
                    contactForm.findViewById(R.id.activity_settings_contact_form_message_editText).requestFocus();
                    String email = UserEmailManager.getUserEmail();
                    if (email != null) {
                        ((TextView) contactForm.findViewById(R.id.activity_settings_contact_form_email_editText)).setText(email);
                    }
                    contactDialog.show();
                }
            });
        }
    }

    protected void setupPrivacyPolicyButton() {
        View view = findViewById(R.id.settingsOpenWebPrivacyPolicyRow);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the intent from IntentFactory through the application context rather
                    // than this activity.
                    App.getContext().startActivity(IntentFactory.makePrivacyPolicyIntent());
                }
            });
        }
    }
}
