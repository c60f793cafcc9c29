/*
 * Checks that push broadcasts, shaped the way the push service sends them, become one notification
 * per kind, and that tapping each one opens the matching screen. The test counts user-change
 * callbacks, sends eight broadcasts through send and drains the main looper so queued handling
 * finishes. It then reads every notification the shadow notification manager holds and keys each
 * saved content intent by its title. Titles differ per message, so the map size counts distinct
 * notifications.
 */
package eu.ralravik.RalraVik_cz.push;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import eu.ralravik.RalraVik_cz.EventListActivity;
import eu.ralravik.RalraVik_cz.lsid.User;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void messagesBecomeNotificationsOfTheirKind() {
        // A one-element array lets the anonymous callback raise the counter, because a captured
        // local must be effectively final.
        final int[] changes = {0};
        User.getInstance().addUserCallback(new User.UserCallback() {
            @Override
            public void onChange() {
                changes[0]++;
            }
        });
        // userData has no title, so send attaches no message text; the test expects it to fire
        // exactly one user-change callback and to post nothing.
        send("userData", null, "{}");
        send("url", "Url", "{\"url\":\"http://example.com/a\"}");
        send("event", "Event", "{\"eventId\":\"e1\"}");
        send("sport", "Sport", "{\"sportId\":\"2\"}");
        send("tournament", "Tournament", "{\"tournamentId\":\"t1\"}");
        send("raceStage", "Stage", "{\"stageId\":\"s1\"}");
        // without its id, or of an unknown kind, a message with a text opens the app
        send("event", "App", "{}");
        // An unknown type without a title is expected to post nothing as well, so two of the eight
        // sends post nothing and six notifications remain.
        send("unknown", null, "{}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, changes[0]);
        Map<String, Intent> opens = new HashMap<>();
        Set<Integer> requestIds = new HashSet<>();
        for (Notification n : shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            assertEquals("text", n.extras.getString(Notification.EXTRA_TEXT));
            opens.put(n.extras.getString(Notification.EXTRA_TITLE), shadowOf(n.contentIntent).getSavedIntent());
            requestIds.add(shadowOf(n.contentIntent).getRequestCode());
        }
        // Six distinct request codes are checked as well, because PendingIntents whose intents
        // differ only in extras are otherwise treated as the same one and would replace each
        // other.
        assertEquals(6, opens.size());
        assertEquals(6, requestIds.size());
        assertEquals(Intent.ACTION_VIEW, opens.get("Url").getAction());
        assertEquals("http://example.com/a", opens.get("Url").getDataString());
        assertEquals("e1", opens.get("Event").getStringExtra("eventId"));
        // Building the activity from the Sport intent checks that the string "2" from the data is
        // turned into sport id 2, not just passed along as text.
        assertEquals(2, Robolectric.buildActivity(EventListActivity.class, opens.get("Sport")).get().getSport().getId());
        assertEquals("t1", opens.get("Tournament").getStringExtra("tournamentId"));
        assertEquals("s1", opens.get("Stage").getStringExtra("stageId"));
        // The id-less App message falls back to the same activity as the id-carrying kinds; only
        // Url uses ACTION_VIEW with its data instead.
        for (String title : new String[]{"Event", "Sport", "Tournament", "Stage", "App"}) {
            assertEquals(EventListActivity.class.getName(), opens.get(title).getComponent().getClassName());
        }
    }

    /**
     * message is "text" only when a title is given, which is why the loop above can expect "text"
     * on every posted notification. Setting the package limits delivery to this app's receivers.
     */
    private void send(String type, String title, String data) {
        // as the push service sends it
        context.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName())
                .putExtra("type", type)
                .putExtra("title", title)
                .putExtra("message", title == null ? null : "text")
                .putExtra("data", data));
    }
}
