package eu.ralravik.RalraVik_cz.net;

import eu.ralravik.javalib.net.UrlOverride;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the one UrlOverride of the app, through which every download URL passes.
 */
public class UrlOverrideFactory {

    private static final UrlOverride instance = new ReplacingUrlOverride();

    public static UrlOverride getInstance() {
        return instance;
    }

    /**
     * Replaces every added part of a URL, in the order the parts were added.
     */
    static class ReplacingUrlOverride implements UrlOverride {

        /**
         * Insertion order, so a later override works on the output of earlier ones; re-adding a
         * key keeps its first place.
         */
        private final Map<String, String> overrides = new LinkedHashMap<String, String>();

        /**
         * All three methods lock, so override never iterates while the map changes.
         */
        @Override
        public synchronized String override(String url) {
            for (Map.Entry<String, String> entry : overrides.entrySet()) {
                url = url.replace(entry.getKey(), entry.getValue());
            }
            return url;
        }

        @Override
        public synchronized void addOverride(String what, String with) {
            overrides.put(what, with);
        }

        @Override
        public synchronized void removeOverride(String what) {
            overrides.remove(what);
        }
    }
}
