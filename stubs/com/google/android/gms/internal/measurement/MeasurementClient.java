// Stand-in for the measurement client behind FirebaseAnalytics: runs its tasks at once and keeps user properties and the collection switch.
package com.google.android.gms.internal.measurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MeasurementClient {
    public final Map<String, Object> userProperties = new ConcurrentHashMap<>();
    public volatile Boolean collectionEnabled;

    public void runTask(Runnable task) {
        task.run();
    }
}
