/*
 * Stand-in for Firebase Auth's e-mail link settings (com.google.firebase.auth.ActionCodeSettings).
 */
package com.google.firebase.auth;

public class ActionCodeSettings {

    private final String androidPackageName;
    private final boolean androidInstallApp;
    private final String androidMinimumVersion;

    private ActionCodeSettings(Builder builder) {
        androidPackageName = builder.androidPackageName;
        androidInstallApp = builder.androidInstallApp;
        androidMinimumVersion = builder.androidMinimumVersion;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getAndroidPackageName() {
        return androidPackageName;
    }

    public static class Builder {
        String androidPackageName;
        boolean androidInstallApp;
        String androidMinimumVersion;

        public Builder setAndroidPackageName(String packageName, boolean installIfNotAvailable, String minimumVersion) {
            androidPackageName = packageName;
            androidInstallApp = installIfNotAvailable;
            androidMinimumVersion = minimumVersion;
            return this;
        }

        /**
         * This build() accepts settings with no continue URL, as no setUrl exists here; Firebase's
         * builder requires setUrl and throws IllegalArgumentException from build() when it is
         * missing.
         */
        public ActionCodeSettings build() {
            return new ActionCodeSettings(this);
        }
    }
}
