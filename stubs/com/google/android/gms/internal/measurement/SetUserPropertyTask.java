// Stand-in for the measurement task behind FirebaseAnalytics.setUserProperty.
package com.google.android.gms.internal.measurement;

public final class SetUserPropertyTask implements Runnable {
    private final MeasurementClient client;
    private final String name;
    private final Object value;

    public SetUserPropertyTask(MeasurementClient client, String origin, String name, Object value, boolean setOnDevice, int kind) {
        this.client = client;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        if (value == null) client.userProperties.remove(name);
        else client.userProperties.put(name, value);
    }
}
