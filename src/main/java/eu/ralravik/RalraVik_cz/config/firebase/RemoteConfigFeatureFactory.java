/*
 * Chooses how the remote config startup feature is built, based on the device's Google Play
 * services status. make queries that status once per factory and caches it. When services are
 * missing, need an update, are disabled or are invalid, it returns a stub that reports ready at
 * once. For any other status it returns a FeatureContextWrapper whose nested factory builds a
 * CountDownFeature around RemoteConfigFeature.
 */
package eu.ralravik.RalraVik_cz.config.firebase;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import eu.ralravik.RalraVik_cz.App;
import eu.ralravik.RalraVik_cz.dependency.CountDownTimerWrapper;
import eu.ralravik.RalraVik_cz.entryPoint.FeatureContextWrapper;
import eu.ralravik.RalraVik_cz.entryPoint.FeatureFactory;
import eu.ralravik.javalib.entryPoint.CountDownFeature;
import eu.ralravik.javalib.entryPoint.CountDownFeatureListenerFactoryImpl;
import eu.ralravik.javalib.entryPoint.Feature;
import eu.ralravik.javalib.entryPoint.Listener;

public class RemoteConfigFeatureFactory implements FeatureFactory {

    /**
     * -1 marks that this factory has not queried the status yet.
     */
    private int serviceStatus = -1;

    @Override
    public Feature make() {
        int connectionError = getServiceStatus();
        // Play services missing, outdated, disabled or invalid
        switch (connectionError) {
            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
            case ConnectionResult.SERVICE_DISABLED:
            case ConnectionResult.SERVICE_INVALID:
                // For these four statuses the stub is used, and no fetch is attempted.
                return makeWithoutFirebaseSupport();
            default:
                // Every other status, success included, takes the Firebase path.
                return makeWithFirebaseSupport();
        }
    }

    private Feature makeWithFirebaseSupport() {
        return new FeatureContextWrapper(new FeatureFactory() {
            @Override
            public Feature make() {
                // Each call builds a fresh RemoteConfigFeature, with 30_000 passed to
                // CountDownFeature as the countdown length along with its timer and listener
                // factory.
                return new CountDownFeature(
                        new RemoteConfigFeature(),
                        30_000,
                        new CountDownTimerWrapper(),
                        new CountDownFeatureListenerFactoryImpl()
                );
            }
        });
    }

    private Feature makeWithoutFirebaseSupport() {
        // add pseudo feature that always will call onReady
        return new Feature() {
            @Override
            public void load(Listener listener) {
                // Reports ready synchronously inside load, so the listener can proceed
                // immediately.
                listener.onReady();
            }

            @Override
            public void onStop() {

            }

            @Override
            public int getPriority() {
                return 1;
            }
        };
    }

    private int getServiceStatus() {
        if (serviceStatus == -1) {
            // Queried only on first use; later make calls reuse the cached value even if the
            // device status has changed since.
            serviceStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(App.getContext());
        }
        return serviceStatus;
    }
}
