// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig: nothing is fetched; getString answers from values (the app sets no defaults, so "" for every key; tests may put values).
package config;

import com.google.android.gms.internal.ads.ConfigSettingsBuilder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import tasks.ConfigFetcher;

public final class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();
    public final Map<String, String> values = new ConcurrentHashMap<>();
    public final Executor executor = Runnable::run;
    public ConfigSettingsBuilder settings;

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    /** fetchAndActivate: completes at once; nothing new is activated. */
    public ConfigFetcher fetch() {
        ConfigFetcher task = new ConfigFetcher();
        task.complete();
        return task;
    }
}
