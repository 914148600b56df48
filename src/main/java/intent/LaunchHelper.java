/*
 * Wraps TileService.startActivityAndCollapse(PendingIntent). That overload exists only from API
 * 34, so callers must check the version first.
 */
package intent;

import android.app.PendingIntent;
import android.service.quicksettings.TileService;

/**
 * Opens the app from a Quick Settings tile on API 34+, where a tile launches a PendingIntent and
 * collapses the panel.
 */
public final class LaunchHelper {

    private LaunchHelper() {
    }

    public static void launchPendingIntent(TileService service, PendingIntent pendingIntent) {
        service.startActivityAndCollapse(pendingIntent);
    }
}
