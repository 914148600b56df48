/*
 * Drives OverlayController.state.hasPermission from a count of started activities. Only
 * onActivityStarted and onActivityStopped act; the other callbacks are empty.
 */
package overlay;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's started activities and keeps OverlayState.hasPermission true while one of them
 * is started. resumedActivities is only the field BaseApplication zeroes; nothing counts or reads it.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public int startedActivities;

    public int resumedActivities;

    @Override
    public final void onActivityStarted(Activity activity) {
        // A count, not a boolean, handles overlap: when one activity opens another, the new one
        // starts before the old one stops, so the count goes 1, 2, 1 and the flag stays true.
        startedActivities++;
        // Writes the static shared state, so every reader of OverlayState sees the change at once.
        OverlayController.state.hasPermission = true;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        startedActivities--;
        OverlayController.state.hasPermission = startedActivities > 0;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
