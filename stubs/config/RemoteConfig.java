// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig: nothing is fetched and the app sets no defaults, so every key reads as the library's static default "".
package config;

import java.util.concurrent.Executor;

import tasks.ConfigFetcher;

public final class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();
    public final Executor executor = Runnable::run;

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return "";
    }

    /** fetchAndActivate: completes at once; nothing new is activated. */
    public ConfigFetcher fetch() {
        ConfigFetcher task = new ConfigFetcher();
        task.complete();
        return task;
    }
}
