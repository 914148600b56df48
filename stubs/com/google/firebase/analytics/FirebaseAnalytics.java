// Stand-in for com.google.firebase.analytics.FirebaseAnalytics: nothing is sent; logged events stay in memory (events: name, copy of the params) and user properties in the measurement client, for tests.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.google.android.gms.internal.measurement.MeasurementClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final MeasurementClient measurement = new MeasurementClient();
    public final MeasurementClient a = measurement;
    public final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Kept in memory and never uploaded, as the library would; params are copied, and null is
        // stored as an empty Bundle.
        events.add(Pair.create(name, params == null ? new Bundle() : new Bundle(params)));
    }

    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }

    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";
    }
}
