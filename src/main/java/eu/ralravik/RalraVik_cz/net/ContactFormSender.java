package eu.ralravik.RalraVik_cz.net;

import android.content.Context;
import android.content.Intent;

import eu.ralravik.RalraVik_cz.App;
import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;

import java.util.HashMap;

/**
 * Posts the settings screen's contact form to the contact server through the download service.
 */
public class ContactFormSender {

    /**
     * The form is repeated on failure, so it goes out once the network is back.
     */
    public static void sendForm(Context context, String message, String email) {
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("message", message);
        data.put("email", email);
        data.put("project", Config.get(Keys.PROJECT_ID));
        data.put("version", App.getInstance().getPackageVersion().getName());

        // Sent as a service intent, so the form outlives the screen that sent it.
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(DownloadService.URL, Config.get(Keys.COTACT_URL));
        intent.putExtra(DownloadService.USE_POST, true);
        // The map goes into the intent as a Serializable, so its keys and values must stay
        // strings.
        intent.putExtra(DownloadService.POST_DATA, data);
        // The contact answer is not checked for a feed sign.
        intent.putExtra(DownloadService.SKIP_SIGN_CHECK, true);
        intent.putExtra(DownloadService.PRIORITY_LEVEL, DownloadService.PRIORITY_LEVEL_REPEAT_ON_FAIL);
        context.startService(intent);
    }
}
