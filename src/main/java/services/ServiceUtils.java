/*
 * Scans the system's running-service list for an entry whose component class name equals the given
 * name, stopping at the first match.
 */
package services;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Whether one of the app's services is running.
 */
public final class ServiceUtils {

    private ServiceUtils() {
    }

    public static boolean isServiceRunning(String className, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningServices still lists the caller's own services.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            // The match is exact against the fully qualified class name, so a simple class name
            // never matches.
            if (className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
