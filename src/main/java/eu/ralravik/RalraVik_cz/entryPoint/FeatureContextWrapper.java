package eu.ralravik.RalraVik_cz.entryPoint;

import eu.ralravik.javalib.entryPoint.Feature;
import eu.ralravik.javalib.entryPoint.Listener;

/**
 * Stands for the features its factory makes: every load runs on a fresh one, so a feature that
 * ended (or was cut by its countdown) can be loaded again.
 */
public class FeatureContextWrapper implements Feature {

    private final FeatureFactory featureFactory;
    private Feature feature;

    public FeatureContextWrapper(FeatureFactory featureFactory) {
        this.featureFactory = featureFactory;
    }

    @Override
    public void load(Listener listener) {
        // A new feature per load, so an ended one can run again; it replaces any feature made
        // earlier by getPriority.
        feature = featureFactory.make();
        feature.load(listener);
    }

    @Override
    public void onStop() {
        if (feature != null) {
            feature.onStop();
        }
    }

    @Override
    public int getPriority() {
        // Priority may be asked before any load.
        if (feature == null) {
            feature = featureFactory.make();
        }
        return feature.getPriority();
    }
}
