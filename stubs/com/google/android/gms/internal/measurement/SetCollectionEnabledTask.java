// Stand-in for the measurement task behind FirebaseAnalytics.setAnalyticsCollectionEnabled.
package com.google.android.gms.internal.measurement;

public final class SetCollectionEnabledTask implements Runnable {
    private final MeasurementClient client;
    private final Boolean enabled;

    public SetCollectionEnabledTask(MeasurementClient client, Boolean enabled, int kind) {
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        client.collectionEnabled = enabled;
    }
}
