/*
 * Gathers the internal and external sounds that a RingtoneLoader finds into Ringtone objects
 * inside an AsyncTask and reports the result in onPostExecute. Each of the two groups is sorted by
 * name on its own, and the internal group comes first. An empty result goes to onError instead of
 * onFinished. A Ringtone can preview itself and stops its own earlier preview before starting a
 * new one.
 */
package eu.ralravik.RalraVik_cz.utils;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;

import eu.ralravik.RalraVik_cz.utils.notification.RingtoneLoaderImpl;
import eu.ralravik.RalraVik_cz.utils.notification.sound.SoundTypes;
import eu.ralravik.javalib.utils.RingtoneLoader;
import eu.ralravik.javalib.utils.filesystem.File;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Loads the app's notification sounds off the main thread and hands them to a listener on it.
 */
public class RingtoneLoaderFactory {

    public interface Listener {

        /**
         * The sounds by name, the internal ones first; never empty.
         */
        void onFinished(List<Ringtone> ringtones);

        /**
         * No sound found, or the media store could not be read.
         */
        void onError();
    }

    /**
     * A notification sound that can play a preview of itself.
     */
    public static class Ringtone {

        private final Context context;
        private final Uri uri;
        private final String name;
        private final boolean isDefault;
        /**
         * The preview this object is playing, or null when none; each play call replaces it.
         */
        private android.media.Ringtone playing;

        Ringtone(Context context, Uri uri, String name, boolean isDefault) {
            this.context = context;
            this.uri = uri;
            this.name = name;
            this.isDefault = isDefault;
        }

        public Uri getUri() {
            return uri;
        }

        public String getName() {
            return name;
        }

        /**
         * True for the sound of SoundTypes.getDefault().
         */
        public boolean isDefault() {
            return isDefault;
        }

        public void play() {
            // Stops this object's earlier preview first, so repeated play calls do not overlap.
            stop();
            playing = RingtoneManager.getRingtone(context, uri);
            // getRingtone can return null for a URI it cannot open; in that case nothing plays.
            if (playing != null) {
                playing.play();
            }
        }

        public void stop() {
            if (playing != null) {
                playing.stop();
                playing = null;
            }
        }
    }

    private RingtoneLoaderFactory() {
    }

    public static RingtoneLoader make(Context context) {
        return new RingtoneLoaderImpl(context);
    }

    /**
     * AsyncTask must be started on the main thread, so this is called there, and the listener is
     * also called there.
     */
    public static void load(final Context context, final Listener listener) {
        final RingtoneLoader loader = make(context);
        new AsyncTask<Void, Void, List<Ringtone>>() {
            @Override
            protected List<Ringtone> doInBackground(Void... params) {
                List<Ringtone> ringtones = toRingtones(context, loader.getInternal());
                // Internal sounds first, then external ones, each sorted separately, so the joined
                // list is not sorted by name as a whole.
                ringtones.addAll(toRingtones(context, loader.getExternal()));
                return ringtones;
            }

            @Override
            protected void onPostExecute(List<Ringtone> ringtones) {
                // Empty only when neither the internal nor the external source gave any file.
                if (ringtones.isEmpty()) {
                    listener.onError();
                } else {
                    listener.onFinished(ringtones);
                }
            }
        }.execute();
    }

    private static List<Ringtone> toRingtones(Context context, Map<File, String> files) {
        List<Ringtone> ringtones = new ArrayList<>();
        // A sound counts as default when its name equals the title of SoundTypes.getDefault(), so
        // several sounds with that name would all be flagged.
        String defaultTitle = SoundTypes.getDefault().getTitle();
        for (Map.Entry<File, String> entry : files.entrySet()) {
            // The library file's path becomes a file URI that RingtoneManager can play.
            Uri uri = Uri.fromFile(new java.io.File(entry.getKey().getPath()));
            ringtones.add(new Ringtone(context, uri, entry.getValue(), defaultTitle.equals(entry.getValue())));
        }
        Collections.sort(ringtones, new Comparator<Ringtone>() {
            @Override
            public int compare(Ringtone a, Ringtone b) {
                // String compareTo is case sensitive, so "Zebra" sorts before "alpha".
                return a.getName().compareTo(b.getName());
            }
        });
        return ringtones;
    }
}
