/*
 * Exercises push subscription end to end against a local MockWebServer that the subscribe URL
 * config points at. Toggling the push setting sends subscribe and unsubscribe requests, a failed
 * request or an offline device leaves the late-subscribe alarm scheduled, the token loader reports
 * through a listener and hooks, and the refresh alarm loads and sends a new token. The listener
 * and the loader hooks all append to heard, so one string comparison checks both which events
 * happen and their order. setUp and tearDown clear alarms, config, the server and the static
 * availability and failure settings, so that no test leaks into the next.
 */
package eu.ralravik.RalraVik_cz.push;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import eu.ralravik.RalraVik_cz.SettingsActivity;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.net.NetTests;
import eu.ralravik.RalraVik_cz.service.pushLateSubscribe.OnAlarmReceiver;
import eu.ralravik.RalraVik_cz.service.pushLateSubscribe.TaskAlarm;
import eu.ralravik.RalraVik_cz.utils.settings.Settings;
import eu.ralravik.javalib.push.UserTokenManager;

import java.io.IOException;
import java.net.InetAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    /**
     * A thread-safe list, so callbacks delivered off the test thread can append while the test
     * thread reads it.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    /**
     * One fixed listener instance, so repeated loadToken calls pass the same object; the loader
     * throws IllegalStateException for a different listener while this one is held.
     */
    private final UserTokenManager.LoadTokenListener listener = recorder();

    /**
     * Each callback appends a short tag, for example "token abc" or "failed", so a sequence of
     * events reads as one list string.
     */
    private UserTokenManager.LoadTokenListener recorder() {
        return new UserTokenManager.LoadTokenListener() {
            public void onFinished(String token) { heard.add("token " + token); }
            public void onFailed() { heard.add("failed"); }
            public void serviceNotAvailable() { heard.add("not available"); }
        };
    }

    @Before
    public void setUp() throws Exception {
        NetTests.cancelAlarms(); // the ones the App's start set
        // Port 0 lets the system pick any free port, and server.url then yields the matching
        // address for the config.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        NetTests.setConfig(Keys.PUSH_SUBSCRIBE_URL, server.url("/push").toString());
        // Each "sport:kinds" pair, with kinds split by "|", becomes one sport_kind channel per
        // kind: "1:goal|start,2:goal" gives 1_goal, 1_start and 2_goal, sent as
        // "1_goal%2C1_start%2C2_goal" with the commas URL-encoded.
        NetTests.setConfig(Keys.PUSH_NOTIFICATION_TYPES, "1:goal|start,2:goal");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        NetTests.reset();
        // The availability and injected failure are static, so they are put back here or the next
        // test would see them.
        GooglePlayServicesUtil.setAvailability(ConnectionResult.SUCCESS);
        GoogleCloudMessaging.failWith(null);
    }

    @Test
    public void pushSwitchSubscribesChannelsWithLoadedToken() throws Exception {
        Settings.setBool(Settings.Keys.PUSH_ENABLED, true);
        PushFactory.enableChanged();
        // The body starts with the action and the token saved in the "push_token" preferences and
        // ends with the channel list.
        String body = take().getBody().readUtf8();
        String token = storedToken();
        assertNotNull(token);
        assertTrue(body, body.startsWith("action=subscribe&token=" + token + "&"));
        assertTrue(body, body.endsWith("&channels=1_goal%2C1_start%2C2_goal"));

        Settings.setBool(Settings.Keys.PUSH_ENABLED, false);
        // Only the unsubscribe request gets this failing response, which is what triggers the
        // retry alarm.
        server.enqueue(new MockResponse().setResponseCode(500));
        PushFactory.enableChanged();
        assertTrue(take().getBody().readUtf8().startsWith("action=unsubscribe&token=" + token + "&"));
        // a failed request is retried by the late-subscribe alarm
        NetTests.await(() -> alarms().peekNextScheduledAlarm() != null);
        assertLateSubscribeAlarm();

        // getNextScheduledAlarm removes the alarm, so the next assertion proves that the offline
        // change schedules a new one.
        alarms().getNextScheduledAlarm();
        setNetworkUp(false);
        PushFactory.enableChanged();
        assertLateSubscribeAlarm();
        // Offline, no request is sent: the count stays at the two from subscribe and unsubscribe.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void tokenLoaderChecksServicesAndTakesOneListener() throws Exception {
        // A version update is a user-recoverable code; the loader passes an error with code 2 to
        // its error hook and reports serviceNotAvailable to the listener, with no available or
        // stored hook.
        GooglePlayServicesUtil.setAvailability(ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED);
        GCMTokenLoader loader = loader();
        loader.loadToken(listener);
        assertEquals("[User recoverable error: '2', not available]", heard.toString());
        // the update dialog waits for the next activity
        assertNull(ShadowDialog.getLatestDialog());
        // Setting up an activity is what brings up the pending update dialog; the screen is paused
        // afterwards.
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        screen.pause();

        GooglePlayServicesUtil.setAvailability(ConnectionResult.SUCCESS);
        heard.clear();
        loader = loader();
        loader.loadToken(listener);
        // A second call with the same listener is accepted, while any other listener is rejected
        // until the load ends.
        loader.loadToken(listener);
        try {
            loader.loadToken(recorder());
            fail("second listener taken");
        } catch (IllegalStateException expected) {
        }
        // The expected order is the availability hook, then storing the token, then the listener's
        // token; despite two calls, only one token callback is expected.
        NetTests.await(() -> heard.size() == 3);
        // Seven characters drop the "stored " prefix to recover the token itself.
        String token = heard.get(1).substring(7);
        assertEquals("[available, stored " + token + ", token " + token + "]", heard.toString());

        heard.clear();
        // An IOException from the messaging call is expected to reach the error hook as "Can't get
        // token!" and the listener as onFailed.
        GoogleCloudMessaging.failWith(new IOException("offline"));
        loader.loadToken(listener);
        NetTests.await(() -> heard.contains("failed"));
        assertTrue(heard.contains("Can't get token!"));
    }

    @Test
    public void lateSubscribeAlarmSubscribesOnceNetworkIsUp() throws Exception {
        TaskAlarm.registerService(context);
        TaskAlarm.registerService(context);
        // Registering twice leaves a single alarm, so registration replaces the earlier alarm
        // rather than adding another.
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertLateSubscribeAlarm();

        setNetworkUp(false);
        context.sendBroadcast(new Intent(context, OnAlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        // Offline, the receiver sends nothing and keeps the alarm, so it fires again later.
        assertEquals(1, alarms().getScheduledAlarms().size());

        setNetworkUp(true);
        Settings.setBool(Settings.Keys.PUSH_ENABLED, true);
        context.sendBroadcast(new Intent(context, OnAlarmReceiver.class));
        assertTrue(take().getBody().readUtf8().startsWith("action=subscribe&"));
        // Once the subscribe request has gone out, the alarm is cancelled.
        assertEquals(0, alarms().getScheduledAlarms().size());
    }

    @Test
    public void refreshAlarmLoadsNewToken() throws Exception {
        eu.ralravik.RalraVik_cz.service.refreshUserToken.TaskAlarm.registerService(context);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        // The refresh alarm repeats every two hours, 2 × 60 × 60 × 1000 = 7,200,000 ms.
        assertEquals(2 * 60 * 60 * 1000, alarm.interval);
        // commit writes at once, so the receiver sees "old" when it runs.
        context.getSharedPreferences("push_token", 0).edit().putString("token", "old").commit();
        context.sendBroadcast(shadowOf(alarm.operation).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("old", storedToken());
        String body = take().getBody().readUtf8();
        assertNotNull(storedToken());
        // The new token must replace "old" in the preferences and appear between "&" separators in
        // the subscribe body.
        assertTrue(body, body.contains("&token=" + storedToken() + "&"));
    }

    /**
     * Each hook appends to heard: the availability check, the stored token, and the error message;
     * the exception is not recorded.
     */
    private GCMTokenLoader loader() {
        return new GCMTokenLoader(context,
                () -> heard.add("available"),
                token -> heard.add("stored " + token),
                (msg, e) -> heard.add(msg));
    }

    /**
     * The late-subscribe alarm repeats every 60,000 ms and fires OnAlarmReceiver.
     */
    private void assertLateSubscribeAlarm() {
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(60 * 1000, alarm.interval);
        assertEquals(OnAlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    /**
     * Each poll round runs the started services and advances the main looper by one second, so
     * delayed work can proceed, then waits 10 ms for a request; the array carries the request out
     * of the lambda.
     */
    private RecordedRequest take() throws Exception {
        RecordedRequest[] request = new RecordedRequest[1];
        NetTests.await(() -> { // alarms wait for the start-up features: they load the web config feed
            NetTests.runStartedServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return (request[0] = server.takeRequest(10, TimeUnit.MILLISECONDS)) != null;
        });
        return request[0];
    }

    private String storedToken() {
        // Returns null when no token has been stored yet.
        return context.getSharedPreferences("push_token", 0).getString("token", null);
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * A null active network makes the device look offline; otherwise it reports a connected Wi-Fi
     * network.
     */
    private void setNetworkUp(boolean up) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(up ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }
}
