package overlay;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's started and resumed activities and keeps OverlayState.hasPermission true while
 * one of them is started.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public int startedActivities;

    public int resumedActivities;

    @Override
    public final void onActivityStarted(Activity activity) {
        startedActivities++;
        OverlayController.state.hasPermission = true;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        startedActivities--;
        OverlayController.state.hasPermission = startedActivities > 0;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        resumedActivities++;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        resumedActivities--;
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
