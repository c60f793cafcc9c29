/*
 * An IntentService that empties the image cache directory under the app's files root at most once
 * per seven days. The time of the last cleaning is kept in private shared preferences, and it is
 * checked and written on the service's worker thread.
 */
package eu.ralravik.RalraVik_cz.service.ImageCacheCleaner;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.utils.FileUtils;

import java.io.File;

public class TaskCleanFilesService extends IntentService {

    private static final String STORAGE_KEY = "LAST_RUN_MILLIS_PREF";
    private static final String LAST_RUN_MILLIS_PREF_FIELD = "LAST_RUN_MILLIS_PREF_FIELD";
    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms; the L suffix keeps the product in long arithmetic.
     */
    private static final long CLEAN_CACHE_TTL = 7L * 24 * 60 * 60 * 1000; // 7 days;

    public TaskCleanFilesService() {
        super("TaskCleanFilesService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences prefs =
                getApplicationContext().getSharedPreferences(STORAGE_KEY, Context.MODE_PRIVATE);
        // Defaults to 0 when nothing is stored, so the first intent ever handled always cleans.
        long lastRun = prefs.getLong(LAST_RUN_MILLIS_PREF_FIELD, 0);

        // Service runs only on time when cache TTL is ellapsed
        if (System.currentTimeMillis() - lastRun > CLEAN_CACHE_TTL) {
            deleteFiles(FileUtils.getFilesRootDirectory() + "/" + Config.get(Keys.STORAGE_DIRECTORY_IMAGE) + "/");

            // Save the run time
            SharedPreferences.Editor edit = prefs.edit();
            // Written even when some deletions failed, so the next cleaning waits another full
            // seven days.
            edit.putLong(LAST_RUN_MILLIS_PREF_FIELD, System.currentTimeMillis());
            edit.commit();
        }

    }

    /**
     * Deletes only the directory's direct children and counts each success; File.delete refuses a
     * non-empty subdirectory, so such entries remain. An exception stops the loop, and the count
     * reached so far is returned.
     */
    private long deleteFiles(String path) {

        File file;
        long deleted = 0;

        try {
            file = new File(path);
            if (file.exists() && file.isDirectory()) {
                File[] childrens = file.listFiles();
                if (childrens != null) {
                    for (File children : childrens) {
                        if (children.delete()) {
                            deleted++;
                        }
                    }
                }
            }
        } catch (Exception e) {
            return deleted;
        }

        return deleted;

    }
}
