/*
 * Gathers thin wrappers over framework calls, so each call site stays one line. The tile setters
 * change only the state held in the Tile object.
 */
package app.display;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.widget.ProgressBar;

/**
 * API 24 calls on progress bars and Quick Settings tiles. A tile is UNAVAILABLE without overlay
 * permission or consent, INACTIVE while its overlay is off and ACTIVE while it is on, so a tap can
 * switch it.
 */
public final class SeekBarUtil {

    private SeekBarUtil() {
    }

    public static void setProgressCompat(ProgressBar bar, int progress) {
        // The true argument animates the bar to the new value.
        bar.setProgress(progress, true);
    }

    /** Asks the system to bind the tile so that it refreshes. */
    public static void requestTileUpdate(Context context, ComponentName component) {
        TileService.requestListeningState(context, component);
    }

    public static Tile getQsTile(TileService service) {
        return service.getQsTile();
    }

    /**
     * A new state shows on screen only after Tile.updateTile() is called, and none of these
     * setters call it.
     */
    public static void setActive(Tile tile) {
        tile.setState(Tile.STATE_ACTIVE);
    }

    public static void setInactive(Tile tile) {
        tile.setState(Tile.STATE_INACTIVE);
    }

    public static void setUnavailable(Tile tile) {
        tile.setState(Tile.STATE_UNAVAILABLE);
    }

    public static void launchSettingsActivity(TileService service, Intent intent) {
        // Starts the activity and collapses the Quick Settings panel in one call.
        service.startActivityAndCollapse(intent);
    }
}
