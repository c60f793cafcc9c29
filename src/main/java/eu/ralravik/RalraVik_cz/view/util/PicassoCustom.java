package eu.ralravik.RalraVik_cz.view.util;

import android.widget.ImageView;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import eu.ralravik.RalraVik_cz.App;
import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.utils.FileUtils;

import java.io.File;

/**
 * The app's Picasso: downloaded images are cached on disk in the image storage directory (which
 * the ImageCacheCleaner empties) and in memory under the cache name the caller gives.
 */
public class PicassoCustom {

    private static PicassoCustom instance;

    private final Wrapper wrapper;

    private PicassoCustom(Picasso picasso) {
        wrapper = new Wrapper(picasso);
    }

    /**
     * Builds the single instance on first use; synchronized so two first callers cannot build two
     * Picasso instances over the same cache directory.
     */
    public static synchronized PicassoCustom getInstance() {
        if (instance == null) {
            // The disk cache lives under the files root, in the image storage directory that the
            // config names.
            File cacheDirectory = new File(FileUtils.getFilesRootDirectory() + "/" + Config.get(Keys.STORAGE_DIRECTORY_IMAGE));
            instance = new PicassoCustom(new Picasso.Builder(App.getContext())
                    .downloader(new OkHttp3Downloader(cacheDirectory))
                    .build());
        }
        return instance;
    }

    public Wrapper getWrapper() {
        return wrapper;
    }

    public static class Wrapper {

        private final Picasso picasso;

        Wrapper(Picasso picasso) {
            this.picasso = picasso;
        }

        public void load(String url, ImageView view, String cacheName) {
            // stableKey makes cacheName the memory cache key instead of the URL, so one image
            // under changing URLs is cached once.
            picasso.load(url).stableKey(cacheName).into(view);
        }

        /**
         * Picasso keeps only a weak reference to the target: the caller has to hold it until it
         * is called.
         */
        public void load(String url, Target target, String cacheName) {
            picasso.load(url).stableKey(cacheName).into(target);
        }
    }
}
