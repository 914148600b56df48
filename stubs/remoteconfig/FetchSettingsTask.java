// Stand-in for the FirebaseRemoteConfig.setConfigSettingsAsync callable: stores the settings.
package remoteconfig;

import com.google.android.gms.internal.ads.ConfigSettingsBuilder;

import java.util.concurrent.Callable;

import config.RemoteConfig;

public final class FetchSettingsTask implements Callable<Object> {
    private final RemoteConfig config;
    private final ConfigSettingsBuilder settings;

    public FetchSettingsTask(RemoteConfig config, int kind, ConfigSettingsBuilder settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Object call() {
        config.settings = settings;
        return null;
    }
}
