package eu.ralravik.RalraVik_cz.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.SettingsActivity;
import eu.ralravik.RalraVik_cz.config.Keys;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactFormSenderTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        NetTests.reset();
        server.shutdown();
    }

    @Test
    public void settingsContactFormPostsMessageAndEmail() throws Exception {
        server.enqueue(new MockResponse());
        server.start();
        NetTests.setConfig(Keys.USE_HTTPS, "0");
        NetTests.setConfig(Keys.COTACT_URL, server.url("/contact").toString());
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        activity.findViewById(R.id.settingsContactRow).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.activity_settings_contact_form_message_editText)).setText("Hello there");
        ((TextView) dialog.findViewById(R.id.activity_settings_contact_form_email_editText)).setText("fan@mail.example");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NetTests.runStartedServices();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/contact", request.getPath());
        assertEquals("POST", request.getMethod());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("message=Hello%20there") && body.contains("email=fan%40mail.example"));
    }
}
