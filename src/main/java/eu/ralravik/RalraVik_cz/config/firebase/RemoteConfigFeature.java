/*
 * Startup feature that refreshes remote config. load asks the shared client to fetch with the
 * one-hour cache expiry, activates the fetched values if the fetch succeeded, and then reports
 * ready to the listener.
 */
package eu.ralravik.RalraVik_cz.config.firebase;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import eu.ralravik.javalib.entryPoint.Feature;
import eu.ralravik.javalib.entryPoint.Listener;

public class RemoteConfigFeature implements Feature {
    @Override
    public void load(final Listener listener) {
        final FirebaseRemoteConfig firebaseRemoteConfig = RemoteConfig.getInstance().getRemoteConfig();
        firebaseRemoteConfig.fetch(RemoteConfig.DATA_CACHE_TTL)
                .addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Activation makes the fetched values visible to readers; after a
                            // failed fetch, the defaults or earlier values stay in place.
                            firebaseRemoteConfig.activateFetched();
                        }
                        // Also called on failure, so a failed fetch never holds up whoever waits
                        // on this feature.
                        listener.onReady();
                    }
        });
    }

    @Override
    public void onStop() {

    }

    @Override
    public int getPriority() {
        return 1;
    }
}
