/*
 * Runs start-up feature loads for any number of callers at once. The callers share the loaded set
 * and the per-feature waiting lists, so one running load serves every caller that needs it. Each
 * waitFor sorts its own copy of the list and walks it by index through loadFrom, and each step
 * resumes from the callback of the feature before it.
 */
package eu.ralravik.javalib.entryPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Loads features one after another in priority order and tells the waiting listener when all are
 * ready. A loaded feature stays loaded; one under way is not started twice; a failed one is loaded
 * again by the next waitFor.
 */
public class LoadController {

    /**
     * Features whose load reported ready; every later waitFor skips them.
     */
    private final Set<Feature> loaded = new HashSet<>();
    /**
     * Maps each feature under way to the continuations of all callers waiting on it; an entry
     * exists only while that load runs.
     */
    private final Map<Feature, List<Listener>> loading = new HashMap<>();

    public void waitFor(Listener listener, List<Feature> features) {
        // Sorts a copy so the caller's list keeps its order; the sort is stable, so features of
        // equal priority keep the caller's order.
        List<Feature> sorted = new ArrayList<>(features);
        Collections.sort(sorted, new Comparator<Feature>() {
            @Override
            public int compare(Feature a, Feature b) {
                return Integer.compare(a.getPriority(), b.getPriority());
            }
        });
        loadFrom(0, sorted, listener);
    }

    private void loadFrom(final int index, final List<Feature> features, final Listener listener) {
        // Reached at once for an empty list. With two features already loaded, it recurses twice
        // and then calls onReady.
        if (index == features.size()) {
            listener.onReady();
            return;
        }
        final Feature feature = features.get(index);
        if (loaded.contains(feature)) {
            loadFrom(index + 1, features, listener);
            return;
        }
        // This caller's continuation: ready moves on to the next index, and an error ends the walk
        // without trying any later feature.
        Listener next = new Listener() {
            @Override
            public void onReady() {
                loadFrom(index + 1, features, listener);
            }

            @Override
            public void onError(boolean permanent) {
                listener.onError(permanent);
            }
        };
        List<Listener> waiting = loading.get(feature);
        // Another caller already started this load, so this one only queues and load is not called
        // twice.
        if (waiting != null) {
            waiting.add(next);
            return;
        }
        waiting = new ArrayList<>();
        waiting.add(next);
        loading.put(feature, waiting);
        feature.load(new Listener() {
            @Override
            public void onReady() {
                loaded.add(feature);
                for (Listener waitingListener : loading.remove(feature)) {
                    waitingListener.onReady();
                }
            }

            @Override
            public void onError(boolean permanent) {
                // The entry is removed but the feature is not marked loaded, so the next waitFor
                // starts it again.
                for (Listener waitingListener : loading.remove(feature)) {
                    waitingListener.onError(permanent);
                }
            }
        });
    }
}
