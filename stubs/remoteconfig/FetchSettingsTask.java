// Stand-in for the FirebaseRemoteConfig.setConfigSettingsAsync callable: nothing is fetched, so the fetch settings govern nothing.
package remoteconfig;

import com.google.android.gms.internal.ads.ConfigSettingsBuilder;

import java.util.concurrent.Callable;

import config.RemoteConfig;

public final class FetchSettingsTask implements Callable<Object> {
    public FetchSettingsTask(RemoteConfig config, int kind, ConfigSettingsBuilder settings) {
    }

    @Override
    public Object call() {
        return null;
    }
}
