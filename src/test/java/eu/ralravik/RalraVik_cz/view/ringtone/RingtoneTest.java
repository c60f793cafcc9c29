/*
 * Tests the ringtone picker dialog. A test ContentProvider registered under the media authority
 * answers audio queries. RingtoneLoaderFactory.load runs those queries off the main thread and
 * passes the sounds to RingtonePickerDialogImpl. The picker shows an AlertDialog list, or starts
 * the system ringtone picker when nothing loads. The listener writes each callback into heard, and
 * selected supplies the saved sound URI.
 */
package eu.ralravik.RalraVik_cz.view.ringtone;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import eu.ralravik.RalraVik_cz.net.NetTests;
import eu.ralravik.RalraVik_cz.utils.RingtoneLoaderFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RingtoneTest {
    /** The media store: two of the app's sounds inside, one on the external storage. */
    public static class Media extends ContentProvider {
        /**
         * Static fields are shared across tests, so each test sets empty before loading. selection
         * keeps the last selection clause for the assertions.
         */
        public static boolean empty;
        static String selection;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            Media.selection = selection;
            // The cursor uses the caller's projection, and each row has two values (a name, then a
            // path). The picker must therefore request exactly two columns in that order, or
            // addRow throws.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The internal audio URI yields two sounds, and any other URI yields one. When empty
            // is set, every query returns no rows.
            if (!empty && uri.equals(MediaStore.Audio.Media.INTERNAL_CONTENT_URI)) {
                cursor.addRow(new Object[]{"Whistle", "/system/media/whistle.ogg"});
                cursor.addRow(new Object[]{"Goal", "/system/media/goal.ogg"});
            } else if (!empty) {
                cursor.addRow(new Object[]{"Chime", "/sdcard/chime.ogg"});
            }
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> heard = new ArrayList<>();
    private Uri selected;
    private final RingtoneDialogListener listener = new RingtoneDialogListener() {
        public Uri getSelectedUri() { return selected; }
        public void onSelected(Uri uri, String name) { heard.add(name + " " + uri); }
        public void onError() { heard.add("error"); }
    };

    @Test
    public void pickerListsLoadedSoundsAndReportsThePickedOne() throws Exception {
        // The provider is registered under the "media" authority, which is the authority of the
        // MediaStore audio URIs.
        Robolectric.setupContentProvider(Media.class, "media");
        Media.empty = false;
        RingtonePickerDialogImpl picker = new RingtonePickerDialogImpl(5, activity, listener);
        RingtoneLoaderFactory.load(activity, picker);
        // Loading is asynchronous, so the test polls until a dialog has been shown.
        NetTests.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The last query's selection names every loaded sound, internal ones first, in the order
        // the provider returned them.
        assertTrue(Media.selection, Media.selection.endsWith("IN (\"Whistle\", \"Goal\", \"Chime\")"));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog shadow = shadowOf(dialog);
        // The two internal sounds come back with Goal before Whistle, and the external Chime comes
        // after them.
        assertArrayEquals(new CharSequence[]{"Goal", "Whistle", "Chime"}, shadow.getItems());
        // with no saved sound the default one is checked
        assertEquals(1, dialog.getListView().getCheckedItemPosition());
        // Tapping an item starts previewing it, which the picker exposes as playingTone.
        shadow.clickOnItem(2);
        assertEquals("Chime", picker.playingTone.getName());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK reports the tapped sound's name together with a file URI built from its path.
        assertEquals("Chime file:///sdcard/chime.ogg", heard.get(0));

        // a tap then Cancel; OK on the next showing without a tap reports nothing
        RingtoneLoaderFactory.load(activity, picker);
        // The latest dialog stays the old one until the new load shows its own, so the test waits
        // for a different instance.
        NetTests.await(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(second).clickOnItem(0);
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        RingtoneLoaderFactory.load(activity, picker);
        NetTests.await(() -> ShadowAlertDialog.getLatestAlertDialog() != second);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The Cancel and the untapped OK add nothing, so the first report is still the only one.
        assertEquals(1, heard.size());
    }

    @Test
    public void failedLoadOpensSystemPicker() throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        Media.empty = true;
        // The saved URI is passed on to the system picker as the existing ringtone.
        selected = Uri.parse("file:///sdcard/chime.ogg");
        RingtonePickerDialogImpl picker = new RingtonePickerDialogImpl(5, activity, listener);
        RingtoneLoaderFactory.load(activity, picker);
        ShadowActivity.IntentForResult[] result = new ShadowActivity.IntentForResult[1];
        // The one-element array keeps the intent found by the polling lambda so it can be read
        // after the wait.
        NetTests.await(() -> (result[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        ShadowActivity.IntentForResult started = result[0];
        assertEquals(5, started.requestCode);
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, started.intent.getAction());
        assertEquals(selected, started.intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI));
        // A cancelled result from the system picker is reported to the listener as an error.
        picker.onActivityResult(Activity.RESULT_CANCELED, null);
        assertEquals("error", heard.get(0));
    }
}
