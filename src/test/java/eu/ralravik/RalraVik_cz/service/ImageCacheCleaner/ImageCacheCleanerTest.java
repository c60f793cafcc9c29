/*
 * Checks image cache cleanup: the daily alarm set up at app start starts TaskCleanFilesService,
 * which deletes the files of the configured image directory and records its run time in shared
 * preferences. A later run deletes nothing until more than seven days have passed since that
 * recorded time. NetTests.reset runs in finally so the changed directory config does not reach
 * other tests.
 */
package eu.ralravik.RalraVik_cz.service.ImageCacheCleaner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.net.NetTests;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ImageCacheCleanerTest {

    @Test
    public void dailyAlarmCleansImagesOncePerWeek() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The directory name is resolved under the app's files directory, matching the File built
        // on the next line.
        NetTests.setConfig(Keys.STORAGE_DIRECTORY_IMAGE, "images");
        File images = new File(app.getFilesDir(), "images");
        File image = new File(images, "a.png");
        images.mkdirs();
        image.createNewFile();
        try {
            // the App's start registered the alarm
            ShadowAlarmManager.ScheduledAlarm alarm =
                    shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
            // Sending the alarm's saved intent stands for the alarm firing; idling the looper lets
            // the receiver run and start the service.
            app.sendBroadcast(shadowOf(alarm.operation).getSavedIntent());
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedService();
            assertEquals(TaskCleanFilesService.class.getName(), started.getComponent().getClassName());

            // startCommand runs the intent with flags 0 and start id 1; the work ends
            // asynchronously, so the test waits for both the deletion and the recorded run time.
            TaskCleanFilesService service = Robolectric.buildService(TaskCleanFilesService.class, started)
                    .create().startCommand(0, 1).get();
            NetTests.await(() -> !image.exists()
                    && app.getSharedPreferences("LAST_RUN_MILLIS_PREF", 0).contains("LAST_RUN_MILLIS_PREF_FIELD"));

            // within seven days of the last run the files stay
            image.createNewFile();
            // Calling onHandleIntent directly runs the work synchronously; the run time has just
            // been stored, so the file stays.
            service.onHandleIntent(started);
            assertTrue(image.exists());
            // Moving the last run eight days back, past the seven-day window, makes the next run
            // delete the file.
            app.getSharedPreferences("LAST_RUN_MILLIS_PREF", 0).edit().putLong("LAST_RUN_MILLIS_PREF_FIELD",
                    System.currentTimeMillis() - 8 * AlarmManager.INTERVAL_DAY).commit();
            service.onHandleIntent(started);
            assertFalse(image.exists());
        } finally {
            NetTests.reset();
        }
    }
}
