// Stands in for Firebase remote config's FirebaseRemoteConfigSettings:
// developer mode on or off.
package com.google.firebase.remoteconfig;

/**
 * Holds a developer-mode flag but, unlike Firebase's class, offers no isDeveloperModeEnabled
 * getter.
 */
public class FirebaseRemoteConfigSettings {
    private final boolean developerMode;

    private FirebaseRemoteConfigSettings(boolean developerMode) {
        this.developerMode = developerMode;
    }

    public static class Builder {
        private boolean developerMode;

        public Builder setDeveloperModeEnabled(boolean enabled) {
            developerMode = enabled;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(developerMode);
        }
    }
}
