// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings and its Builder.
package com.google.android.gms.internal.ads;

public final class ConfigSettingsBuilder {
    public long fetchTimeoutInSeconds = 60L;
    public long minimumFetchIntervalInSeconds = 43200L;

    public ConfigSettingsBuilder() {
    }

    public ConfigSettingsBuilder(int kind) {
    }
}
