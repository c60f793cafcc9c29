/*
 * Drives the settings screen through Robolectric and checks what each row writes to Settings and
 * to Firebase user properties and events, and which activities, dialogs or requests it starts.
 * Config values are set with NetTests.setConfig before start(), or before resume() so the screen
 * reads them again. A MockWebServer answers the push subscription and contact form requests. setUp
 * turns Firebase analytics on. tearDown resets NetTests, Play Services availability and debug mode
 * and stops the server, so these don't carry into the next test.
 */
package eu.ralravik.RalraVik_cz;

import static eu.ralravik.RalraVik_cz.net.NetTests.await;
import static eu.ralravik.RalraVik_cz.net.NetTests.setConfig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.data.event.sort.SortByTypes;
import eu.ralravik.RalraVik_cz.net.NetTests;
import eu.ralravik.RalraVik_cz.push.PushMessageReceiver;
import eu.ralravik.RalraVik_cz.sportList.Sports;
import eu.ralravik.RalraVik_cz.utils.OddsFormater;
import eu.ralravik.RalraVik_cz.utils.UserEmailManager;
import eu.ralravik.RalraVik_cz.utils.debug.mode.DebugModeHolder;
import eu.ralravik.RalraVik_cz.utils.debug.mode.DeveloperOptionsActivity;
import eu.ralravik.RalraVik_cz.utils.settings.Settings;
import eu.ralravik.RalraVik_cz.view.SportSettingsDataHolderFactory;
import eu.ralravik.RalraVik_cz.view.SwitchButton;
import eu.ralravik.RalraVik_cz.view.ringtone.RingtoneTest;
import eu.ralravik.sharedlib.analytics.AnalyticsEvent;

import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final MockWebServer server = new MockWebServer();
    private ActivityController<SettingsActivity> controller;
    private SettingsActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Both steps are needed: setting the key makes later reads see "on", and the notify call
        // reaches listeners already following the key.
        setConfig(Keys.ANALYTICS_FIREBASE_STATE, "on");
        Config.notifyConfigChange(Keys.ANALYTICS_FIREBASE_STATE.name(), "on");
    }

    @After
    public void tearDown() throws Exception {
        NetTests.reset();
        // After NetTests.reset, listeners are told the key's current value, undoing the forced
        // "on".
        Config.notifyConfigChange(Keys.ANALYTICS_FIREBASE_STATE.name(), Config.get(Keys.ANALYTICS_FIREBASE_STATE));
        GooglePlayServicesUtil.setAvailability(ConnectionResult.SUCCESS);
        DebugModeHolder.getInstance().setEnabled(false);
        server.shutdown();
    }

    private void start() {
        // Each call builds a fresh activity and replaces controller and activity, as the push test
        // does to rebuild with changed config.
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        activity = controller.get();
    }

    private void resume() {
        // Pause then resume reruns the screen's refresh without rebuilding, so views fetched
        // earlier stay the same objects.
        controller.pause().resume();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private static String userProperty(String name) {
        // The FirebaseAnalytics used here records user properties; this reads one of them by name.
        return FirebaseAnalytics.getInstance(null).getUserProperties().get(name);
    }

    private static void clickDialogItem(int index) {
        // Clicks the item at index in the newest alert dialog, as the format and sort dialogs are
        // lists.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    @Test
    public void actionBarTitleLeftButtonAndDeveloperOptions() {
        start();
        assertEquals(Translate.get("TRANS_PORTABLE_SETTINGS"), activity.getActionBar().getTitle());
        // The developer section stays hidden while debug mode is off.
        assertEquals(View.GONE, view(R.id.settingsDeveloperOptionsSection).getVisibility());

        DebugModeHolder.getInstance().setEnabled(true);
        // Debug mode is read on resume, so the section appears and opens DeveloperOptionsActivity
        // only after resuming.
        resume();
        view(R.id.settingsDeveloperOptionsSection).performClick();
        assertEquals(DeveloperOptionsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        DebugModeHolder.getInstance().setEnabled(false);
        resume();
        assertEquals(View.GONE, view(R.id.settingsDeveloperOptionsSection).getVisibility());
        // Turning debug mode off again hides the section and also drops its click listener.
        assertFalse(view(R.id.settingsDeveloperOptionsSection).hasOnClickListeners());

        // The home menu item finishes the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oddsSwitchAndFormatDialog() {
        setConfig(Keys.ODDS_ENABLE, "1");
        setConfig(Keys.ODDS_FORMATS, "eu,uk");
        Settings.setString(Settings.Keys.ODDS_FORMAT, "uk");
        start();
        TextView format = view(R.id.settingsOddsFormatText);
        // The stored uk, one of the offered eu and uk, is shown with its example text.
        assertEquals(OddsFormater.Format.UK.getNameWithExample(), format.getText().toString());

        SwitchButton odds = view(R.id.settingsOddsEnable);
        assertTrue(odds.isChecked());
        // Switching odds off stores false under ODDS_IN_LIST, sets the sett_odds property to "0"
        // and logs SETT_ODD as the last event.
        odds.performClick();
        assertFalse(Settings.getBool(Settings.Keys.ODDS_IN_LIST));
        assertEquals("0", userProperty("sett_odds"));
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(null).getEvents();
        assertEquals(AnalyticsEvent.Type.SETT_ODD.name(), events.get(events.size() - 1).first);

        // Two rounds pick item 0 and then item 1. Following the config order eu,uk, these are EU
        // and UK.
        for (int round = 0; round < 2; round++) {
            resume();
            view(R.id.settingsOddsFormatRow).performClick();
            clickDialogItem(round);
            OddsFormater.Format chosen = round == 0 ? OddsFormater.Format.EU : OddsFormater.Format.UK;
            assertEquals(chosen.getIdent(), Settings.getString(Settings.Keys.ODDS_FORMAT));
            // The decimal odd 2.5 in fractional form is 2.5 - 1 = 1.5, which is 3/2.
            assertEquals(round == 0 ? "2.50" : "3/2", OddsFormater.getFormatedOdd("2.5"));
            assertEquals(chosen.getNameWithExample(), format.getText().toString());
        }

        // a stored format that config no longer offers is dropped for the config's one
        setConfig(Keys.ODDS_FORMATS, "eu");
        setConfig(Keys.ODDS_FORMAT, "eu");
        // The stored format is uk after the last round; once config narrows the offer to eu,
        // resume shows EU instead.
        resume();
        assertEquals(OddsFormater.Format.EU.getNameWithExample(), format.getText().toString());

        // With odds off in config, resume hides the whole odds configuration block.
        setConfig(Keys.ODDS_ENABLE, "0");
        resume();
        assertEquals(View.GONE, view(R.id.settingsOddsConfig).getVisibility());
    }

    @Test
    public void pushSwitchNotificationsRowAndInactivePush() throws Exception {
        // Push types take the form "sportId:type"; listing the default sport keeps the push
        // section on screen.
        setConfig(Keys.PUSH_NOTIFICATION_TYPES, Sports.getDefaultSport().getId() + ":goal");
        setConfig(Keys.PUSH_SUBSCRIBE_URL, server.url("/push").toString());
        // Empty responses are queued so subscription requests made during the test get answers.
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse());
        }
        start();
        SwitchButton push = view(R.id.settingsPushEnable);
        assertTrue(push.isChecked());
        push.performClick();
        assertFalse(Settings.getBool(Settings.Keys.PUSH_ENABLED));
        // The unsubscribe request leaves off the main thread, so the test polls until the server
        // has counted it.
        await(() -> server.getRequestCount() == 1);
        assertTrue(server.takeRequest().getBody().readUtf8().contains("action=unsubscribe"));

        view(R.id.settingsPushNotifications).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsSportNotificationsActivity.class.getName(), started.getComponent().getClassName());
        // The notifications row opens the sport notification screen in NOTIFICATIONS mode.
        assertEquals(SportSettingsDataHolderFactory.SettingsTypes.NOTIFICATIONS, started.getSerializableExtra("ATTRIBUTE_SETTING_TYPE"));

        Settings.setBool(Settings.Keys.PUSH_ENABLED, true);
        // With Play Services needing an update, resume shows push as unchecked although the
        // setting stays true. Clicks change nothing, the row is dimmed to half alpha and the
        // notifications row isn't clickable.
        GooglePlayServicesUtil.setAvailability(ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED);
        resume();
        assertFalse(push.isChecked());
        push.performClick();
        assertFalse(push.isChecked());
        assertTrue(Settings.getBool(Settings.Keys.PUSH_ENABLED));
        assertEquals(0.5f, view(R.id.settingsPushEnableRow).getAlpha(), 0);
        assertFalse(view(R.id.settingsPushNotifications).isClickable());
        view(R.id.settingsPushDisabledInfo).performClick();
        // The info row posts its dialog; idling the main looper lets it show.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        GooglePlayServicesUtil.setAvailability(ConnectionResult.SUCCESS);
        // Once services are available again, resume checks push from the kept setting and hides
        // the info row.
        resume();
        assertTrue(push.isChecked());
        assertEquals(View.GONE, view(R.id.settingsPushDisabledInfo).getVisibility());

        // push not allowed for the default sport: the section stays out
        setConfig(Keys.PUSH_NOTIFICATION_TYPES, "");
        // Rebuilt with an empty type list, the layout has no push switch, so findViewById returns
        // null.
        start();
        assertNull(view(R.id.settingsPushEnable));
    }

    @Test
    public void notificationSoundIsPickedSavedAndPlayedByPush() throws Exception {
        // Registers the test media provider under "media" and marks it non-empty so the sound
        // picker has entries.
        Robolectric.setupContentProvider(RingtoneTest.Media.class, "media");
        RingtoneTest.Media.empty = false;
        start();
        view(R.id.settingsPushNotifications).performClick();
        Activity screen = Robolectric.buildActivity(SettingsSportNotificationsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The notification screen's ListView is the first child of the content view, and its first
        // row is the sound setting.
        ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        TextView row = list.getChildAt(0).findViewById(R.id.label);
        assertEquals("Notification sound", row.getText().toString());
        shadowOf(list).performItemClick(0);
        // The picker dialog isn't there at once after the click, so the test waits for it.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        clickDialogItem(2);
        // The positive button saves the picked entry's uri to NOTIFICATION_SOUND and relabels the
        // row.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("file:///sdcard/chime.ogg", Settings.getString(Settings.Keys.NOTIFICATION_SOUND));
        TextView chosen = list.getChildAt(0).findViewById(R.id.selected_item_label);
        assertEquals("Chime", chosen.getText().toString());

        // A push broadcast then shows a notification whose channel carries the chosen sound,
        // linking the setting to delivery.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(activity, PushMessageReceiver.class)
                .putExtra("type", "event").putExtra("title", "Goal").putExtra("message", "1:0").putExtra("data", "{}"));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(Uri.parse("file:///sdcard/chime.ogg"), manager.getNotificationChannel(shown.getChannelId()).getSound());
    }

    @Test
    public void matchOrderDialog() {
        start();
        TextView value = view(R.id.settingsEventsSortValue);
        // The sort value starts as TIME.
        assertEquals(SortByTypes.TIME.getLabel(), value.getText().toString());
        // Picking item 1 twice shows that choosing the current value again keeps COMPETITION, its
        // user property and its label after resume.
        for (int round = 0; round < 2; round++) {
            view(R.id.settingsEventsSort).performClick();
            clickDialogItem(1);
            assertEquals(SortByTypes.COMPETITION, SortByTypes.getSelected());
            assertEquals("competition", userProperty("sett_order_by"));
            resume();
            assertEquals(SortByTypes.COMPETITION.getLabel(), value.getText().toString());
        }
    }

    @Test
    public void rateAppAndPrivacyPolicyOpenTheirPages() {
        setConfig(Keys.PRIVACY_POLICY_URL, "https://example.org/privacy");
        start();
        view(R.id.settingsRateThisAppRow).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate row opens a market details uri for the app's own package.
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), rate.getData());

        view(R.id.settingsOpenWebPrivacyPolicyRow).performClick();
        // The privacy page is started through the application context. That is why it is read from
        // the application shadow and why FLAG_ACTIVITY_NEW_TASK is set, as Android requires
        // outside an activity.
        Intent privacy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.org/privacy"), privacy.getData());
        assertTrue((privacy.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void contactFormSendsLongMessagesOnly() throws Exception {
        setConfig(Keys.COTACT_URL, server.url("/contact").toString());
        start();
        // "Hello1" has six characters and "Hello" five. Only the first send starts a service, yet
        // both rounds clear the message and keep the email.
        for (String message : new String[]{"Hello1", "Hello"}) {
            resume();
            view(R.id.settingsContactRow).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            TextView email = dialog.findViewById(R.id.activity_settings_contact_form_email_editText);
            TextView text = dialog.findViewById(R.id.activity_settings_contact_form_message_editText);
            email.setText("fan@example.org");
            text.setText(message);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("", text.getText().toString());
            assertEquals("fan@example.org", UserEmailManager.getUserEmail());
        }
        // Exactly one service start is recorded, and a second poll returns null; the toast reports
        // success.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals(Translate.get("TRANS_PORTABLE_SETTINGS_FEEDBACK_SENT_OK"), ShadowToast.getTextOfLatestToast());
        // The recorded intent is started and run explicitly, which posts the form to the contact
        // URL.
        RuntimeEnvironment.getApplication().startService(sent);
        NetTests.runStartedServices();
        // The body is form-encoded, so it is decoded before its fields are matched.
        String body = URLDecoder.decode(server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("message=Hello1") && body.contains("email=fan@example.org"));
    }
}
