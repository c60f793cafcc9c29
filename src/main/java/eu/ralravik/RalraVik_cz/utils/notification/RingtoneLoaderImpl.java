/*
 * Looks up the app's own notification sounds in the platform MediaStore, once for internal and
 * once for external storage. Each match is returned as a FileImpl for its file path, mapped to its
 * title. Both public methods share get, which builds the selection and reads the cursor. A query
 * that throws SQLiteException is reported through Kocka, and get then returns an empty map.
 */
package eu.ralravik.RalraVik_cz.utils.notification;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.provider.MediaStore;

import eu.ralravik.RalraVik_cz.logger.Kocka;
import eu.ralravik.RalraVik_cz.utils.filesystem.FileImpl;
import eu.ralravik.RalraVik_cz.utils.notification.sound.SoundTypes;
import eu.ralravik.javalib.log.Level;
import eu.ralravik.javalib.log.LogCallback;
import eu.ralravik.javalib.log.LogManager;
import eu.ralravik.javalib.utils.RingtoneLoader;
import eu.ralravik.javalib.utils.filesystem.File;

import java.util.HashMap;
import java.util.Map;

public class RingtoneLoaderImpl implements RingtoneLoader {
    private final Context context;

    public RingtoneLoaderImpl(Context context) {
        this.context = context;
    }

    @Override
    public Map<File, String> getInternal() {
        return get(MediaStore.Audio.Media.INTERNAL_CONTENT_URI);
    }

    @Override
    public Map<File, String> getExternal() {
        return get(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
    }

    private Map<File, String> get(Uri uri) {
        Map<File, String> result = new HashMap<>();
        // Column order matters: index 0 is the title and index 1 the file path, as read in the
        // loop below.
        String[] projection = new String[]{
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATA
        };
        // Matches only notification sounds tagged with the RalraVik artist whose title is one of
        // the known SoundTypes.
        String selection = MediaStore.Audio.Media.IS_NOTIFICATION + " != 0" +
                " AND " + MediaStore.Audio.Media.ARTIST + " = \"RalraVik\" ";

        //titles
        String titles = "";
        // Builds a comma-separated list of quoted titles, so titles A and B give "A", "B"; the
        // empty check leaves out the comma before the first title.
        for (SoundTypes type : SoundTypes.getValues()) {
            if (!titles.equals("")) {
                titles += ", ";
            }
            titles += "\"" + type.getTitle() + "\"";
        }
        selection += " AND " + MediaStore.Audio.Media.TITLE + " IN (" + titles + ")";

        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // Only SQLiteException is caught; in that case cursor stays null and the loop below is
            // skipped.
            cursor = resolver.query(uri, projection, selection, null, null);
        } catch (SQLiteException e) {
            Kocka.logToCrashlytics(Level.ERROR, new LogCallback() {
                @Override
                public void onEnabled(LogManager logManager) {
                    logManager.log(e.getMessage());
                }
            });
        }
        if (cursor != null) {
            while (cursor.moveToNext()) {
                java.io.File file = new java.io.File(cursor.getString(1));
                String title = cursor.getString(0);
                result.put(new FileImpl(file), title);
            }
            // The cursor is closed after all of its rows have been copied into result.
            cursor.close();
        }
        return result;
    }
}
