/*
 * Returns the tile service's application context, which lives as long as the process rather than
 * the service.
 */
package helpers;

import android.content.Context;
import android.service.quicksettings.TileService;

/**
 * The application context of a tile service, for permission checks, preferences and intents.
 */
public final class BundleHelper {

    private BundleHelper() {
    }

    public static Context getAppContext(TileService service) {
        return service.getApplicationContext();
    }
}
