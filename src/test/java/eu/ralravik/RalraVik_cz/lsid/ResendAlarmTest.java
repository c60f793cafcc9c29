/*
 * Drives a social login to the account server through failure and resend. The mock server answers
 * three 503s and then "OK". A login is started, and AccountServer.serve runs the download service
 * until a retry alarm is scheduled. That alarm is then delivered by hand to OnAlarmReceiver, first
 * with no active network and then with it restored. Each time the test checks the server's request
 * count, the user's stored data and whether an alarm remains. The second test shows that a later
 * successful login leaves nothing to resend.
 */
package eu.ralravik.RalraVik_cz.lsid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import eu.ralravik.RalraVik_cz.net.NetTests;

import org.robolectric.shadows.ShadowAlarmManager;

import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResendAlarmTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reads the alarms the app schedules, so a test can inspect and take the resend alarm.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    @Before
    public void cancelStartAlarms() {
        // Clears alarms set during app start, so the next scheduled alarm seen is the resend one.
        NetTests.cancelAlarms();
    }

    /** The alarm set last: one-shot RTC, a minute ahead, for the resend receiver. */
    private Intent takeAlarm() {
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        // The trigger time must be within 1000 ms of now plus TaskAlarm.REPEAT_INTERVAL.
        assertEquals(System.currentTimeMillis() + TaskAlarm.REPEAT_INTERVAL, alarm.getTriggerAtMs(), 1000);
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(OnAlarmReceiver.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void failedLoginIsResentByAlarmOnceNetworkIsUp() throws Exception {
        MockWebServer server = AccountServer.start();
        // Three 503 answers precede "OK". The failing login uses all three before the alarm is
        // set, as the count of 3 shows.
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setResponseCode(503));
        }
        server.enqueue(new MockResponse().setBody("OK"));
        User.getInstance().loginUsingSocialNetwork(UserFromSocialNetwork.getBuilder(
                "t", SocialSiteLogin.Provider.FACEBOOK, "9", "Ida").setEmail("ida@example.com").build());
        AccountServer.serve(new Callable<Boolean>() {
            public Boolean call() {
                return alarms.peekNextScheduledAlarm() != null;
            }
        });
        Intent alarm = takeAlarm();
        // The "OK" answer is still queued for the resend.
        assertEquals(3, server.getRequestCount());

        // network down: nothing is sent, the alarm is set again
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the original network info so it can be restored below.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // With no active network the receiver sends nothing (the count stays 3), and a fresh alarm
        // is scheduled and taken.
        new OnAlarmReceiver().onReceive(app, alarm);
        alarm = takeAlarm();
        assertEquals(3, server.getRequestCount());

        // network up: after the start-up features the login is sent again
        shadowOf(connectivity).setActiveNetworkInfo(network);
        new OnAlarmReceiver().onReceive(app, alarm);
        AccountServer.serve(new Callable<Boolean>() {
            public Boolean call() {
                return "Ida".equals(User.getInstance().getName());
            }
        });
        assertEquals("ida@example.com", User.getInstance().getEmail());
        // The resend is the fourth request and gets "OK". No alarm remains afterwards.
        assertEquals(4, server.getRequestCount());
        assertNull(alarms.peekNextScheduledAlarm());
        server.shutdown();
    }

    @Test
    public void successfulLoginDropsTheFailedOneKeptForResend() throws Exception {
        MockWebServer server = AccountServer.start();
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setResponseCode(503));
        }
        server.enqueue(new MockResponse().setBody("OK"));
        login("Jan");
        // The first login fails three times and is kept for resend. The second login then gets the
        // queued "OK".
        AccountServer.serve(() -> alarms.peekNextScheduledAlarm() != null);
        login("Kim");
        AccountServer.serve(() -> "Kim".equals(User.getInstance().getName()));
        // Resending after the successful second login starts no service, so the failed first one
        // was dropped.
        new Net().resendImportantRequests();
        assertNull(shadowOf(app).peekNextStartedService());
        server.shutdown();
    }

    /**
     * Uses the name as both the social id and the display name, with an empty email.
     */
    private static void login(String name) {
        User.getInstance().loginUsingSocialNetwork(UserFromSocialNetwork.getBuilder(
                "t", SocialSiteLogin.Provider.FACEBOOK, name, name).setEmail("").build());
    }
}
