// Stands in for Firebase remote config's FirebaseRemoteConfigSettings under its short name:
// developer mode on or off.
package com.google.firebase.a;

public class e {
    private final boolean developerMode;

    private e(boolean developerMode) {
        this.developerMode = developerMode;
    }

    /** Builder */
    public static class a_2 {
        private boolean developerMode;

        /** setDeveloperModeEnabled */
        public a_2 a(boolean enabled) {
            developerMode = enabled;
            return this;
        }

        public e a() {
            return new e(developerMode);
        }
    }
}
