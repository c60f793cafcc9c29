// Stands in for Firebase remote config's FirebaseRemoteConfigSettings under its short name:
// developer mode on or off.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private final boolean developerMode;

    private FirebaseRemoteConfigSettings(boolean developerMode) {
        this.developerMode = developerMode;
    }

    /** Builder */
    public static class Builder {
        private boolean developerMode;

        /** setDeveloperModeEnabled */
        public Builder a(boolean enabled) {
            developerMode = enabled;
            return this;
        }

        public FirebaseRemoteConfigSettings a() {
            return new FirebaseRemoteConfigSettings(developerMode);
        }
    }
}
