/*
 * Tests the reset-password dialog against the mock account server. ResetPassword.makeDialog builds
 * it on an activity with a listener that records each callback name. showDialog displays it, and
 * the positive button validates the typed email before sending. AccountServer.serve runs the
 * download until the listener hears "ok" or "failed". The tests cover the prefilled last-used
 * email, an invalid entry keeping the dialog open, the request path, failure after server errors
 * or with no network, and the IllegalStateException from showing after recycle().
 */
package eu.ralravik.RalraVik_cz.lsid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.utils.UserEmailManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    private final List<String> heard = new ArrayList<>();

    private final ResetPassword.ActionListener listener = new ResetPassword.ActionListener() {
        public void invalidEmail() { heard.add("invalid"); }
        public void onRequestSend() { heard.add("send"); }
        public void onRequestOk() { heard.add("ok"); }
        public void onRequestFailed() { heard.add("failed"); }
    };

    /**
     * Fills in the email and presses the positive button; the dialog is returned in case a caller
     * wants to check it.
     */
    private AlertDialog send(ResetPassword resetPassword, String email) {
        resetPassword.showDialog();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.email)).setText(email);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    /**
     * Stop condition for AccountServer.serve: either final answer has been heard.
     */
    private Callable<Boolean> heardAnswer() {
        return new Callable<Boolean>() {
            public Boolean call() {
                return heard.contains("ok") || heard.contains("failed");
            }
        };
    }

    @Test
    public void resetSendsValidEmailToAccountServer() throws Exception {
        MockWebServer server = AccountServer.start();
        server.enqueue(new MockResponse().setBody("OK"));
        // The last-used email is prefilled and fully selected. The selection runs from 0 to 15,
        // which is the whole 15-character address.
        UserEmailManager.notifyLastUsedEmail("old@example.com");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ResetPassword resetPassword = ResetPassword.makeDialog(activity, listener);

        resetPassword.showDialog();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText email = (EditText) dialog.findViewById(R.id.email);
        assertEquals("old@example.com", email.getText().toString());
        assertEquals(0, email.getSelectionStart());
        assertEquals(15, email.getSelectionEnd());

        // Text without '@' gives the "invalid" callback, keeps the dialog showing and sends
        // nothing.
        email.setText("jan.example.com");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        email.setText("jan+x@example.com");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A valid address closes the dialog and fires "send" before any answer arrives.
        assertFalse(dialog.isShowing());
        AccountServer.serve(heardAnswer());

        assertEquals(Arrays.asList("invalid", "send", "ok"), heard);
        // The address just sent becomes the last used email.
        assertEquals("jan+x@example.com", UserEmailManager.getUserEmail());
        // '+' and '@' are percent-encoded as %2B and %40, and the namespace and parent project id
        // are appended.
        assertEquals("/forgottenpassword?&email=jan%2Bx%40example.com&namespace=" + Net.APP_NAMESPACE
                + "&p=" + Config.get(Keys.PARENT_PROJECT_ID), server.takeRequest().getPath());
        server.shutdown();
    }

    @Test
    public void failedAnswerAndRecycledDialog() throws Exception {
        MockWebServer server = AccountServer.start();
        // Every queued answer is a 500, so the request ends in "failed".
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setResponseCode(500));
        }
        ResetPassword resetPassword = ResetPassword.makeDialog(Robolectric.buildActivity(Activity.class).setup().get(), listener);
        send(resetPassword, "eva@example.com");
        AccountServer.serve(heardAnswer());
        assertEquals(Arrays.asList("send", "failed"), heard);
        // network down: heard after the send too
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        send(resetPassword, "eva@example.com");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("send", "failed", "send", "failed"), heard);

        // After recycle(), showDialog() must throw IllegalStateException.
        resetPassword.recycle();
        try {
            resetPassword.showDialog();
            fail();
        } catch (IllegalStateException expected) {
        }
        server.shutdown();
    }
}
