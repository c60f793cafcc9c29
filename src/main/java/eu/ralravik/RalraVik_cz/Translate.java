package eu.ralravik.RalraVik_cz;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Properties;

/**
 * The app's texts by translation key. They ship with the app in assets/translations.properties
 * (UTF-8) and are read once, on first use.
 */
public class Translate {
    static final String FILE = "translations.properties";
    private static Properties translations;

    /**
     * The text of the key, or the key itself when there is no text for it.
     */
    public static String get(String key) {
        return getTranslations().getProperty(key, key);
    }

    /**
     * Synchronized so the file is read once even when the first calls come from several threads.
     * Every later call gets the same Properties.
     */
    private static synchronized Properties getTranslations() {
        if (translations == null) {
            Properties properties = new Properties();
            try (InputStream in = App.getContext().getAssets().open(FILE)) {
                // Properties.load on a plain stream reads ISO-8859-1, so the stream is wrapped in
                // a UTF-8 reader.
                properties.load(new InputStreamReader(in, Charset.forName("UTF-8")));
            } catch (IOException e) {
                // no texts: every key reads as itself
            }
            // This is set even after a failed read, so a missing file is not tried again.
            translations = properties;
        }
        return translations;
    }
}
